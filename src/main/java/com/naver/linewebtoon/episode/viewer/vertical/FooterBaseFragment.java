package com.naver.linewebtoon.episode.viewer.vertical;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Base for viewer footers: reads viewer data and title type from the arguments and forwards
 * lifecycle events to the analytics helper.
 */
public abstract class FooterBaseFragment extends Fragment {
	protected EpisodeViewerData viewerData;
	protected TitleType titleType;
	protected LayoutInflater inflater;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		// Without arguments both fields stay null, so subclasses must handle a missing bundle.
		if (bundle != null) {
			viewerData = bundle.getParcelable("viewerData");
			titleType = TitleType.findTitleType(bundle.getString("titleType"));
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onViewCreated(View view, Bundle savedInstanceState) {
		SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
		super.onViewCreated(view, savedInstanceState);
		// Set only once the view exists; subclasses must not use it earlier.
		inflater = LayoutInflater.from(getActivity());
	}

	@Override
	@SensorsDataInstrumented
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@Override
	@SensorsDataInstrumented
	public void onResume() {
		super.onResume();
		SensorsDataAutoTrackHelper.trackFragmentResume(this);
	}

	@Override
	@SensorsDataInstrumented
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}

}
