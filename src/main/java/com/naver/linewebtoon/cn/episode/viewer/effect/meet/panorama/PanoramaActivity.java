package com.naver.linewebtoon.cn.episode.viewer.effect.meet.panorama;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.MissionBaseActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.widget.TipLayout;
import com.naver.linewebtoon.episode.viewer.vertical.VerticalViewerLayoutManager;
import com.panoramaimageview.PanoramaSensorController;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows six panorama images in a sideways list that the gyroscope scrolls, and runs a 15-tick
 * countdown that ends the mission unless it is paused.
 */
public class PanoramaActivity extends MissionBaseActivity implements TipLayout.DismissListener, PanoramaSensorController.PanoramaSensorListener {

	protected RecyclerView recyclerView;
	protected TipLayout tipLayout;
	protected View missionEndView;

	private boolean finishing = false;
	private boolean started = false;

	private Timer timer;
	private TimerTask timerTask;
	private long countdown = 15;

	private float lastOffset = 0;
	private boolean timerRunning = false;
	private PanoramaSensorController panoramaView;
	private Animation fadeInAnimation;

	private void stopTimers() {
		if (timer != null) {
			timer.cancel();
		}
		if (timerTask != null) {
			timerTask.cancel();
		}
		timerRunning = false;
	}

	/**
	 * A first call fades in the end view and finishes when the fade ends; a second call while the
	 * fade runs finishes at once.
	 */
	private void showMissionEnd() {
		if (finishing) {
			finish();
			return;
		}
		finishing = true;

		fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.ar_meet_mission_fade_in);
		fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				finish();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		missionEndView.startAnimation(fadeInAnimation);
		missionEndView.setVisibility(View.VISIBLE);
	}

	private void setupPanoramaList() {
		VerticalViewerLayoutManager layoutManager = new VerticalViewerLayoutManager(this, 2.0f, RecyclerView.HORIZONTAL);
		recyclerView.setLayoutManager(layoutManager);

		List<String> panoramas = new ArrayList<>();
		panoramas.add(assetPath + "/mission/01/00_001.jpg");
		panoramas.add(assetPath + "/mission/01/00_002.jpg");
		panoramas.add(assetPath + "/mission/01/00_003.jpg");
		panoramas.add(assetPath + "/mission/01/00_004.jpg");
		panoramas.add(assetPath + "/mission/01/00_005.jpg");
		panoramas.add(assetPath + "/mission/01/00_006.jpg");

		PanoramaAdapter adapter = new PanoramaAdapter(panoramas, this);
		recyclerView.setAdapter(adapter);
		// Starts in the middle of the six images (6 / 2 = 3) so there is room to scroll either
		// way.
		recyclerView.scrollToPosition(panoramas.size() / 2);

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mission_panorama);
		recyclerView = (RecyclerView) findViewById(R.id.panorama_recyclerview);
		tipLayout = (TipLayout) findViewById(R.id.panorama_tip_layout);
		missionEndView = findViewById(R.id.panorama_mission_end);
		findViewById(R.id.panorama_close).setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				stopTimers();
				showMissionEnd();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		findViewById(R.id.panorama_tip).setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				tipLayout.setVisibility(View.VISIBLE);
				stopTimers();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		setupPanoramaList();

		// Without a gyroscope panoramaView stays null; the countdown still runs and every use of
		// panoramaView checks for null.
		if (hasGyroscope()) {
			panoramaView = new PanoramaSensorController();
			panoramaView.setListener(this);
			panoramaView.setThreshold(0.06f);
		}
		tipLayout.setDismissListener(this);
		startPanorama();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopTimers();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (panoramaView != null) {
			panoramaView.stop();
		}
		stopTimers();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only restarts after onCreate has started once; startCountdown ignores the call if the
		// timer is still running.
		if (started) {
			startPanorama();
		}
	}

	private boolean hasGyroscope() {
		return this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
	}

	private void startPanorama() {
		if (panoramaView != null) {
			panoramaView.start(this);
		}
		startCountdown();
		started = true;
	}

	/**
	 * Ticks every 1000 ms from zero delay, so with countdown at 15 the end screen shows about 15
	 * seconds later. Stopping the timer keeps countdown, so a restart carries on from where it
	 * stopped.
	 */
	private void startCountdown() {
		if (timerRunning) {
			return;
		}
		timer = new Timer();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				// The timer thread may not touch views, so the end screen is posted to the UI
				// thread.
				if (countdown <= 0) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showMissionEnd();
						}
					});
					stopTimers();
				}
				// Also runs on the last tick, after stopTimers, which leaves countdown below zero.
				countdown--;
			}
		};
		timer.schedule(timerTask, 0, 1000);
		timerRunning = true;
	}

	@Override
	public void onDismiss() {
		tipLayout.setVisibility(View.GONE);
		startCountdown();
	}

	@Override
	public void onRotationChanged(float rx, float ry, float rz) {
		// While the tip is shown the angle is tracked but not applied, so closing the tip does not
		// cause a jump.
		if (tipLayout.getVisibility() == View.VISIBLE) {
			lastOffset = ry;
			return;
		}

		float offset = lastOffset - ry;
		// Changes this small are treated as no movement.
		if (Math.abs(offset) <= 0.000001f) {
			lastOffset = ry;
			return;
		}
		// One unit of rotation scrolls ten list widths; for example 0.01 on a 1080 px wide list
		// gives (int) 108 px.
		int scrollX = (int) (offset * recyclerView.getWidth() * 10);
		lastOffset = ry;
		recyclerView.scrollBy(scrollX, 0);
	}
}
