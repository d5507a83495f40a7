package com.naver.linewebtoon.episode.viewer.horror.type4;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.episode.viewer.horror.HorrorAnimation;
import com.naver.linewebtoon.episode.viewer.horror.type2.HorrorOrientationCalculator;
import com.naver.linewebtoon.episode.viewer.horror.type4.drawable.HorrorArDrawable;
import com.naver.webtoon.device.ar.tracker.ArTracker;
import com.naver.webtoon.device.ar.tracker.SensorArTracker;
import com.naver.webtoon.device.sensor.math.Matrix4;
import com.naver.webtoon.device.sensor.math.Quaternion;
import com.naver.webtoon.device.sensor.math.Vector3;

import java.util.Timer;
import java.util.TimerTask;

/**
 * AR overlay that places a target image in screen space from the rotation-vector sensor, starts
 * its animation once it is on screen, fades it out and then reports expiry through ExpiryListener.
 */
public class HorrorType4ARView extends FrameLayout implements SensorEventListener {

	private boolean isTrackerReady = false;
	private Matrix4 rotationMatrix = new Matrix4();
	private Matrix4 tempMatrix = new Matrix4();
	private Matrix4 projectionMatrix = new Matrix4();
	int displayRotation = 0;
	float[] orientation = new float[] { 0.0f, 0.0f, 0.0f };
	private Quaternion quaternion = new Quaternion();

	private float aspectRatio;
	private Vector3 position = new Vector3();
	private int warmupFrames = 0;
	private HorrorAnimation horrorAnimation;

	// 타겟 이미지 좌,하 좌표 (ARView 사이즈에서 이미지 만큼 뺀 거)
	private float targetX;
	private float targetY;
	/** 타겟이 화면 중앙으로 왔을때 체크 */
	private boolean hasAnchored;
	/** 타겟 표시 딜레이 */
	private Runnable delayedShowTask;

	private HorrorOrientationCalculator orientationCalculator = new HorrorOrientationCalculator();
	private SensorManager sensorManager;
	private ArTracker arTracker;
	private Handler handler;
	/** 타겟 자동소멸 (애니메이션) 타이머 */
	private Timer fadeTimer;

	private int yawStep;
	private int pitchStep;

	protected ImageView targetImage;
	private ExpiryListener listener;

	public HorrorType4ARView(Context context) {
		super(context);
		initView();
	}

	public HorrorType4ARView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public HorrorType4ARView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.horror_type4_ar_view, this);
		handler = new Handler();
		// Integer.MIN_VALUE and Float.MIN_VALUE are "not computed yet" markers, tested by
		// updateAngles and computeTargetPosition.
		yawStep = Integer.MIN_VALUE;
		targetX = Float.MIN_VALUE;
	}

	private void startFadeTimer() {
		stopFadeTimer();
		fadeTimer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				HorrorAnimation animation = horrorAnimation;
				if (animation == null || !animation.isRunning()) {
					stopFadeTimer();
					return;
				}

				int alpha = animation.getAlpha();
				if (alpha > 0) {
					alpha -= 5;
					if (alpha < 0) {
						alpha = 0;
					}
					animation.setAlpha(alpha);
				} else {
					scheduleExpiry();
				}
			}
		};

		// Fading starts 6 s after scheduling and lowers alpha by 5 every 30 ms, so from 255 it
		// takes about 52 ticks, roughly 1.5 s, to reach 0.
		fadeTimer.schedule(task, 6000, 30);
		// Once the fade timer runs, a pending delayed show would restart positioning and add a
		// second timer, so it is cancelled.
		cancelScheduledShow();
	}

	private void scheduleShow() {
		if (delayedShowTask != null) {
			handler.removeCallbacks(delayedShowTask);
		}
		delayedShowTask = new Runnable() {
			@Override
			public void run() {
				// Resetting yawStep makes updateTransform recompute the angle steps from the
				// current orientation.
				yawStep = Integer.MIN_VALUE;
				updateTransform();
				computeInitialPosition();
				startFadeTimer();
				if (!isTrackerReady) {
					targetY = getHeight() - targetImage.getHeight() / 2.5f - position.y;
					updateVisibility();
				}
			}
		};
		// Waits 12 s when the tracker started and 2 s when it did not.
		handler.postDelayed(delayedShowTask, isTrackerReady ? 12000 : 2000);
	}

	private void stopFadeTimer() {
		if (fadeTimer != null) {
			fadeTimer.cancel();
		}
		fadeTimer = null;
	}

	private void cancelScheduledShow() {
		if (delayedShowTask != null) {
			handler.removeCallbacks(delayedShowTask);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		displayRotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
			.getRotation();
		// arTracker comes from onFinishInflate, so this depends on the view having been inflated
		// from layout before it is attached.
		arTracker.setDisplayRotation(displayRotation);
		createAnimation();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		releaseAnimation();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		targetImage = (ImageView)findViewById(R.id.ar_target);
		sensorManager = (SensorManager)getContext().getSystemService(Context.SENSOR_SERVICE);
		arTracker = new SensorArTracker(sensorManager);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Drops the first 30 sensor events before using the tracker's rotation.
		if (warmupFrames < 30) {
			warmupFrames++;
			return;
		}
		rotationMatrix.set(arTracker.getOrientation().getMatrix());
		orientationCalculator.calculate(rotationMatrix, displayRotation, orientation);
		updateTransform();
		// Object back on our near clip plane, reset
		if (position.z < -1.1f || position.z > 1.1f || position.z > -0.000001f && position.z < 0.f) {
			yawStep = Integer.MIN_VALUE;
			return;
		}
		computeTargetPosition();
		updateVisibility();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (isTrackerReady) {
			return;
		}
		getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Without a tracker, places the target as if the pitch were -40° and the target
				// just in front of the clip plane, 500 ms after the first layout.
				targetX = Float.MIN_VALUE;
				position.z = 0.000001f;
				orientation[1] = -40.0f;
				computeTargetPosition();
				updateVisibility();
			}
		}, 500);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	private void updateTransform() {
		updateAngles(orientation);
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		aspectRatio = viewWidth / viewHeight;
		// Vertical field of view is 60°; 0.017453292 below is π/180, converting degrees to
		// radians.
		projectionMatrix.setToProjection(1 - aspectRatio, 1000, 60f, aspectRatio);
		int yawSign = pitchStep;
		int yawSteps = yawStep;
		// Each pitch step is 15° and each yaw step is 5°. For example, yawStep 6 gives 30° of yaw,
		// and pitchStep 2 gives 30° of elevation.
		int angle = 15 * yawSign;
		float xz = (float)Math.cos(angle * 0.017453292f);
		float y = (float)Math.cos((90 - angle) * 0.017453292f);
		float x = (float)Math.sin(yawSteps * 5 * 0.017453292f);
		float z = (float)Math.cos(yawSteps * 5 * 0.017453292f);
		final float TRANSLATE = 1.f;
		position.set(x * xz * TRANSLATE, -z * xz * TRANSLATE, y * TRANSLATE);
		tempMatrix.idt();
		tempMatrix.mul(projectionMatrix).mul(rotationMatrix);
		quaternion.set(position.x, -position.y, -position.z, 0);
		quaternion.mul(tempMatrix);
		// convert from normalized device space to x, y screen coordinates
		position.x = (0.5f * (quaternion.x / quaternion.w + 1)) * viewWidth;
		position.y = viewHeight - (0.5f * (quaternion.y / quaternion.w + 1)) * viewHeight;
		position.z = quaternion.z;
	}

	private void releaseAnimation() {
		if (horrorAnimation != null) {
			horrorAnimation.stop();
			horrorAnimation.release();
			horrorAnimation = null;
		}
	}

	private void computeTargetPosition() {
		// Offset is fixed once per anchor; later events only move the image by position.
		if (targetX != Float.MIN_VALUE) {
			return;
		}
		float pitch = orientation[1];

		// Three pitch bands, above -15°, below -60° and between, each give a different resting
		// offset for the image.
		if (pitch > -15.f) {
			targetX = getWidth() - targetImage.getWidth() / 2.f - position.x;
			targetY = getHeight() - targetImage.getHeight() / 4.f - position.y;

		} else if (pitch < -60.f) {
			targetX = getWidth() - targetImage.getWidth() / 2.f - position.x;
			targetY = -3 * (targetImage.getHeight() / 4.f) - position.y;
		} else {
			targetX = getWidth() - targetImage.getWidth() / 3.f - position.x;
			targetY = (getHeight() - targetImage.getHeight()) / 2 - position.y;
		}
	}

	private void createAnimation() {
		horrorAnimation = new HorrorArDrawable();
		horrorAnimation.setLoop(false);
		targetImage.setImageDrawable(horrorAnimation);
		horrorAnimation.prepare();
	}

	public void start() {
		if (arTracker != null) {
			// start() returns whether the sensor tracker runs; this changes the show delay and
			// whether layout-time placement is skipped.
			isTrackerReady = arTracker.start();
		}
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
			SensorManager.SENSOR_DELAY_UI);
		scheduleShow();
	}

	public void stop() {
		if (arTracker != null) {
			arTracker.stop();
		}
		sensorManager.unregisterListener(this);
		cancelScheduledShow();
	}

	private boolean isOverTarget() {

		// Negative depth means the point is behind the viewer, so it cannot be over the target.
		if (position.z < 0) {
			return false;
		}

		float centerX = getWidth() / 2.f;
		float centerY = getHeight() / 2.f;
		float imgWidth = targetImage.getWidth() / 2.f;
		float imgHeight = targetImage.getHeight() / 2.f;
		// The tolerance is one quarter of the half-size of the image around the view's centre.
		float hFudge = imgWidth / 4.f;
		float vFudge = imgHeight / 4.f;
		float screenX = targetX + position.x + imgWidth;
		float screenY = targetY + position.y + imgHeight;
		return screenX >= centerX - hFudge && screenX <= centerX + hFudge
			&& screenY >= centerY - vFudge && screenY <= centerY + vFudge;
	}

	private void updateVisibility() {
		if (position.z > 0.f) {
			if (horrorAnimation != null && !horrorAnimation.isRunning()) {
				horrorAnimation.start();
			}
			// visible on screen
			targetImage.setVisibility(View.VISIBLE);
			targetImage.setX(targetX + position.x);
			targetImage.setY(targetY + position.y);
			// hasAnchored is never reset here, so the fade timer starts from this path at most
			// once per view instance.
			if (isOverTarget() && !hasAnchored) {
				hasAnchored = true;
				startFadeTimer();
			}
		}
	}

	private void updateAngles(float[] orientation) {
		if (yawStep != Integer.MIN_VALUE) {
			return;
		}
		// Yaw is quantised into 5° steps and then rounded toward zero to a multiple of 3, i.e.
		// 15°. For example, 37° gives 7 and then 6, which is 30°.
		yawStep = (int)(orientation[0] / 5.0f);
		if (yawStep % 3 != 0) {
			yawStep -= yawStep % 3;
		}
		pitchStep = (int)(orientation[1] / -15.0f);
	}

	public void setListener(ExpiryListener listener) {
		this.listener = listener;
	}

	private void scheduleExpiry() {
		stopFadeTimer();
		// The listener fires 2 s after the alpha reaches 0.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onExpired();
				}
			}
		}, 2000);
	}

	private void computeInitialPosition() {
		targetX = (getWidth() - targetImage.getWidth()) / 2 - position.x;
		float pitch = orientation[1];

		if (pitch > -15.f) {
			targetY = getHeight() - targetImage.getHeight() / 4.f - position.y;
		} else if (pitch < -60.f) {
			targetY = -3 * (targetImage.getHeight() / 4.f) - position.y;
		} else {
			targetY = (getHeight() - targetImage.getHeight()) / 2 - position.y;
		}
	}

	public interface ExpiryListener {
		void onExpired();
	}

}
