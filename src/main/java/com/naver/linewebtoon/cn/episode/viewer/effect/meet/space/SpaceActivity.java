package com.naver.linewebtoon.cn.episode.viewer.effect.meet.space;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.MissionBaseActivity;

/**
 * Shows {@link SpaceFragment} on devices with a gyroscope,
 * otherwise {@link SpaceExceptionFragment}.
 */
public class SpaceActivity extends MissionBaseActivity  {

	/**
	 * Checks the feature flag for a gyroscope sensor, not whether it currently works.
	 */
	private boolean hasGyroscope() {
		return getPackageManager().hasSystemFeature("android.hardware.sensor.gyroscope");
	}

	private void replaceFragment(Fragment toFragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.ar_space_root, toFragment);
		transaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_mission_space);

		// Both fragments get the activity's extras as arguments; recreating the activity replaces
		// any restored fragment.
		replaceFragment(!hasGyroscope() ? Fragment.instantiate(SpaceActivity.this, SpaceExceptionFragment.class.getName(), getIntent().getExtras()) : Fragment.instantiate(SpaceActivity.this, SpaceFragment.class.getName(), getIntent().getExtras()));
	}

}
