package com.naver.linewebtoon.cn.episode.viewer.effect.meet.realworld;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.image.crop.model.CropResult;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.CropImageTask;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.FaceWebtoonizer;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.MeetMissionListener;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.MissionBaseActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.RealityYoungHeeMissionView;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.YoungHeeAnimation;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.conversation.CheolSooTextType;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.conversation.ConversationData.ConversationItem;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.widget.BubbleWord.ConversationLine;
import com.naver.linewebtoon.common.util.PermissionUtils;
import com.naver.linewebtoon.common.util.StorageUtils;
import logging.Logger;
import com.naver.webtoon.device.camera.CameraCallback;
import com.naver.webtoon.device.camera.CameraConfig;
import com.naver.webtoon.device.camera.CameraController;
import com.naver.webtoon.device.camera.CameraFrameHandler;
import com.naver.webtoon.device.camera.CameraSourcePreview;
import com.naver.webtoon.device.camera.CameraSupport;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the back camera with the mission view drawn on top, and keeps one early camera frame as a
 * background image for the result.
 */
public class RealworldYoungHeeActivity extends MissionBaseActivity implements MeetMissionListener {

	private boolean finishing = false;
	private File backgroundFile;

	protected RealityYoungHeeMissionView missionView;
	protected CameraSourcePreview cameraPreview;
	protected ViewStub permissionErrorStub;
	protected ImageButton closeButton;
	protected View missionEndView;
	protected ViewGroup rootLayout;
	private CameraController cameraController;
	private FaceWebtoonizer settings;

	@NonNull
	private CameraController createCameraController() {
		return new CameraController(new CameraCallback() {
			private CameraFrameHandler frameHandler;
			private int frameCount = 0;
			private boolean saved;

			@Override
			public void setFrameHandler(CameraFrameHandler frameHandler) {
				this.frameHandler = frameHandler;
			}

			// Runs for every preview frame; before the frame handler is set, frames are dropped.
			@Override
			public void onFrameAvailable(byte[] data, Camera camera) {
				if (frameHandler == null) {
					return;
				}
				ByteBuffer buffer = frameHandler.wrapFrame(data);
				// Once a few frames have arrived, save one as the background image
				if (frameCount >= 3) {
					if (!saved) {
						saved = true;
						backgroundFile = new File(getCacheDir(), "meet_mission_05_camera.jpg");
						saveFrame(backgroundFile.getAbsolutePath(), buffer);

						CropImageTask.getInstance(RealworldYoungHeeActivity.this).crop(RealworldYoungHeeActivity.this, backgroundFile)
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(new Consumer<CropResult>() {
									@Override
									public void accept(CropResult cropResult) {
										Logger.debug("cropped image path : %s", cropResult.getPath());
									}
								}, new Consumer<Throwable>() {
									@Override
									public void accept(Throwable throwable) {
										Logger.debug("cropped image error occurred, trying to capture the next frame");
										saved = false;
									}
								});
					}
				}
				// Every frame is passed on, including the one that was saved.
				frameHandler.returnBuffer(buffer.array());
				frameCount++;
			}

			@Override
			public void run() {

			}

			@Override
			public void onStart() {

			}

			@Override
			public void onStop() {

			}

		});
	}

	/**
	 * Works like the panorama end screen: the first call fades in and finishes afterwards, and a
	 * second call finishes at once.
	 */
	private void showMissionEnd() {
		if (finishing) {
			finish();
			return;
		}
		finishing = true;
		Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.ar_meet_mission_fade_in);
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

	private void setupCamera() {
		cameraController = createCameraController();
		// The close button is hidden while FaceWebtoonizer is enabled.
		closeButton.setVisibility(FaceWebtoonizer.getInstance().isPermissionPending() ? View.INVISIBLE : View.VISIBLE);
	}

	private void addMissionView() {
		// Adds the view only once, because the permission callback can run again on every onStart.
		if (missionView != null) {
			return;
		}
		missionView = new RealityYoungHeeMissionView(this);
		missionView.setConversationMessages(buildConversation());
		missionView.setBubbleWords(buildBubbleWords());
		missionView.setYoungHeeAnimation(8500, new YoungHeeAnimation(assetPath));
		missionView.setMissionListener(this);
		rootLayout.addView(missionView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		missionView.registerListener();
	}

	private void releaseCamera() {
		if (cameraPreview != null) {
			cameraPreview.release();
		}
	}

	private void checkPermissions() {
		if (!CameraSupport.isSupported(this, false)) {
			return;
		}

		PermissionUtils.requestPermission(this, new PermissionUtils.PermissionCallback() {
			@Override
			public void onResult(int requestCode, boolean allGranted, String[] permissions) {
				if (allGranted) {
					// Even when all permissions are reported granted, the camera permission is
					// checked directly before the preview starts.
					if (ContextCompat.checkSelfPermission(RealworldYoungHeeActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
						return;
					}
				}
				View permissionErrorView = findViewById(R.id.error_view);
				if (allGranted) {
					if (permissionErrorView != null) {
						permissionErrorView.setVisibility(View.GONE);
					}

					startCameraPreview(Camera.CameraInfo.CAMERA_FACING_BACK);
					// Turned off after the preview starts, which is after setupCamera has already
					// set the close button.
					FaceWebtoonizer.getInstance().setPermissionPending(false);
					addMissionView();
					missionView.resume2();
				} else {
					// The error view is created from the stub only once; after that, findViewById
					// returns it.
					boolean shouldShowReasonDialog = PermissionUtils.shouldShowRationale(
							RealworldYoungHeeActivity.this,
							0
					);

					if (shouldShowReasonDialog) {
						if (permissionErrorView == null) {
							permissionErrorView = permissionErrorStub.inflate();
							Button settingButton = (Button) permissionErrorView.findViewById(R.id.btn_permission_setting);
							settingButton.setText(R.string.label_setting_permission_camera);
							settingButton.setOnClickListener(new View.OnClickListener() {
								@Override
								@SensorsDataInstrumented
								public void onClick(View v) {
									PermissionUtils.openAppSettings(RealworldYoungHeeActivity.this, getPackageName());
									SensorsDataAutoTrackHelper.trackViewOnClick(v);
								}
							});
							permissionErrorView.findViewById(R.id.btn_close)
									.setOnClickListener(new View.OnClickListener() {
										@Override
										@SensorsDataInstrumented
										public void onClick(View v) {
											finish();
											SensorsDataAutoTrackHelper.trackViewOnClick(v);
										}
									});
						}
						permissionErrorView.setVisibility(View.VISIBLE);
					} else {
						finish();
					}
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate and setContentView so the window is fullscreen from the start.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_girl);
		rootLayout = (ViewGroup) findViewById(R.id.holder);
		cameraPreview = (CameraSourcePreview) findViewById(R.id.camera_preview);
		permissionErrorStub = (ViewStub) findViewById(R.id.stub_permisssion_error);
		missionEndView = findViewById(R.id.mission_end);
		closeButton = (ImageButton) findViewById(R.id.btn_close);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				showMissionEnd();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		// Stops here when there is no camera, so settings and cameraController stay null;
		// checkPermissions returns early in the same case.
		if (!CameraSupport.isSupported(this, false)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getResources().getString(R.string.ar_meet_blowing_error_cannot_feature));
			builder.setNeutralButton(R.string.ar_meet_blowing_error_close, new DialogInterface.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(DialogInterface dialog, int which) {
					finish();
					SensorsDataAutoTrackHelper.trackDialog(dialog, which);
				}
			});
			builder.setCancelable(false);
			builder.create().show();
			return;
		}
		settings = FaceWebtoonizer.getInstance();

		setupCamera();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseCamera();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returns without doing anything until the camera permission is granted, so the first
		// start comes from the permission callback.
		startCameraPreview(Camera.CameraInfo.CAMERA_FACING_BACK);
	}

	@Override
	protected void onStart() {
		super.onStart();
		checkPermissions();
	}

	@Override
	public void onStop() {
		super.onStop();
		pauseCamera();

		// Cancels any pending resume before pausing.
		if (missionView != null) {
			missionView.cancelResume();
		}
		if (missionView != null) {
			missionView.pause2();
		}
	}

	private void pauseCamera() {
		if (cameraPreview != null) {
			cameraPreview.stopPreview();
		}
	}

	@Override
	public void onMissionFinished() {
		finishWithResult(Activity.RESULT_OK);
	}

	/**
	 * The file path is added only if a frame has been saved; otherwise the result has no data.
	 */
	private void finishWithResult(int result) {
		if (backgroundFile != null) {
			Intent intent = new Intent();
			intent.putExtra("bg_file", backgroundFile.getAbsolutePath());
			setResult(result, intent);
		} else {
			setResult(result);
		}
		finish();
	}

	private void startCameraPreview(int facingType) {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			return;
		}

		// Reuses the preview's existing camera and builds one only the first time. If anything
		// fails, the preview is stopped and released.
		CameraConfig camera = cameraPreview.getCamera();
		try {
			if (camera == null) {
				camera = buildCameraConfig(facingType);
			}
			if (!camera.isStarted()) {
				cameraPreview.setCamera(camera);
			}
		} catch (Exception e) {
			cameraPreview.stopPreview();
			cameraPreview.release();
		}
	}

	private CameraConfig buildCameraConfig(int facingType) {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Asks for half the screen size, height first.
		final int halfHeight = metrics.heightPixels / 2;
		final int halfWidth = metrics.widthPixels / 2;

		return new CameraConfig.Builder(this)
				.setRequestedPreviewSize(halfHeight, halfWidth)
				.setFacing(CameraConfig.Builder.facingFor(facingType))
				.setRequestedFps(30.0f)
				.setAutoFocusEnabled(true)
				.setCameraController(cameraController)
				.build();
	}

	/**
	 * Entries alternate between text and a pause; the number is how long each one lasts. TYPE_NONE
	 * entries carry null or empty text.
	 */
	public List<ConversationItem> buildConversation() {
		List<ConversationItem> messages = new ArrayList<ConversationItem>();

		messages.add(new ConversationItem(CheolSooTextType.TYPE_NORMAL, 1000, "啊…吓我一跳…\n刚才怎么了？？"));
		messages.add(new ConversationItem(CheolSooTextType.TYPE_NONE, 2000, null));
		messages.add(new ConversationItem(CheolSooTextType.TYPE_SHOUT, 1000, "佳琪！！！\u00a0 "));
		messages.add(new ConversationItem(CheolSooTextType.TYPE_NONE, 2000, ""));
		messages.add(new ConversationItem(CheolSooTextType.TYPE_SHOUT, 500, "李佳琪！！！\u00a0 "));
		messages.add(new ConversationItem(CheolSooTextType.TYPE_NONE, 2000, ""));

		messages.add(new ConversationItem(CheolSooTextType.TYPE_MONOLOGUE, 1560, "…啊…太好了… \n是一起出来的呀…"));
		messages.add(new ConversationItem(CheolSooTextType.TYPE_NONE, 1950, ""));
		messages.add(new ConversationItem(CheolSooTextType.TYPE_MONOLOGUE, 6010, "… 虽然不太确定… "));
		messages.add(new ConversationItem(CheolSooTextType.TYPE_NONE, 1950, ""));
		messages.add(new ConversationItem(CheolSooTextType.TYPE_MONOLOGUE, 780, "感觉佳琪的那个世界…"));
		messages.add(new ConversationItem(CheolSooTextType.TYPE_NONE, 1950, ""));
		messages.add(new ConversationItem(CheolSooTextType.TYPE_MONOLOGUE, 1040, "漫画《相遇》的世界\n正在崩塌"));
		messages.add(new ConversationItem(CheolSooTextType.TYPE_NONE, 4160, ""));

		messages.add(new ConversationItem(CheolSooTextType.TYPE_NORMAL, 390, "佳琪，你是从什么时候开始有这种感觉的？？？"));
		messages.add(new ConversationItem(CheolSooTextType.TYPE_NONE, 1950, ""));
		messages.add(new ConversationItem(CheolSooTextType.TYPE_MONOLOGUE, 6980, "…难道…"));
		messages.add(new ConversationItem(CheolSooTextType.TYPE_NONE, 2000, ""));
		messages.add(new ConversationItem(CheolSooTextType.TYPE_MONOLOGUE, 7470, "…我…?"));
		messages.add(new ConversationItem(CheolSooTextType.TYPE_NONE, 4000, ""));
		return messages;
	}

	/**
	 * Null text entries are pauses between bubbles. The last line uses the display name from
	 * settings, so this must run after onCreate sets it.
	 */
	public List<ConversationLine> buildBubbleWords() {
		List<ConversationLine> words = new ArrayList<>();

		words.add(new ConversationLine(8500, "我在这儿…"));
		words.add(new ConversationLine(1430, null));
		words.add(new ConversationLine(2080, "但是这到底\n是什么情况啊？？？"));
		words.add(new ConversationLine(1800, null));
		words.add(new ConversationLine(1690, "怎么就突然都消失了呢？"));
		words.add(new ConversationLine(2000, null));
		words.add(new ConversationLine(13390, "这么严重的情况\n是最近才开始的"));
		words.add(new ConversationLine(1950, null));
		words.add(new ConversationLine(1000, "但其实前段时间我就觉得有点奇怪了"));
		words.add(new ConversationLine(2080, null));
		words.add(new ConversationLine(4300, "…就是…"));
		words.add(new ConversationLine(1910, null));
		words.add(new ConversationLine(1000, String.format("从见到%s 你的那一刻开始…", settings.getSavedFirstName(true))));
		words.add(new ConversationLine(2560, null));

		return words;
	}
}
