package com.naver.linewebtoon.episode.viewer.horror.type2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.episode.viewer.horror.HorrorAnimation;
import com.naver.linewebtoon.episode.viewer.horror.type2.drawable.ArFirstActionDrawable;
import com.naver.linewebtoon.episode.viewer.horror.type2.drawable.ArSecondActionDrawable;
import com.naver.linewebtoon.episode.viewer.horror.type2.drawable.ArWaitingDrawable;
import com.naver.webtoon.device.ar.tracker.ArTracker;
import com.naver.webtoon.device.ar.tracker.SensorArTracker;
import com.naver.webtoon.device.sensor.math.Matrix4;
import com.naver.webtoon.device.sensor.math.Quaternion;
import com.naver.webtoon.device.sensor.math.Vector3;

import java.util.Random;

/**
 * Places a scene at a direction around the user, tracked with the rotation vector sensor.
 * An arrow points to the scene while it is off screen; action animations play when the
 * device points at the scene or after a delay.
 */
public class HorrorType2ARView extends FrameLayout implements SensorEventListener {

    protected ImageView waitingImage;
    protected ImageView firstActionImage;
    protected ImageView secondActionImage;
    protected ImageView arrowImage;
    protected FrameLayout arrowContainer;
    private Animation arrowAnimation;
    private HorrorAnimation waitingDrawable, firstActionDrawable, secondActionDrawable;
    private Handler handler;
    private Runnable hideRunnable;

    private ArActionListener actionListener;

    private float aspectRatio;
    private boolean useLongDelay;
    private Matrix4 deviceRotation = new Matrix4();
    private Matrix4 viewMatrix = new Matrix4();
    private Matrix4 projectionMatrix = new Matrix4();
    /**
     * Display rotation is read when attached and passed to both the tracker and the orientation
     * calculator.
     */
    int displayRotation = 0;
    float[] eulerAngles = new float[]{0, 0, 0};
    private Quaternion projectedPoint = new Quaternion();
    private Vector3 screenPosition = new Vector3();
    private SensorManager sensorManager;
    private ArTracker sensorHelper;
    /**
     * Counts ignored sensor events; the first 30 are dropped before any tracking.
     */
    private int warmupCount = 0;
    /**
     * Index in 5-degree steps around the user; a negative value means the next update picks a new
     * random start angle.
     */
    private int startAngleIndex;
    private HorrorOrientationCalculator orientationTracker;

    public HorrorType2ARView(Context context) {
        super(context);

        orientationTracker = new HorrorOrientationCalculator();

        initView();
    }

    public HorrorType2ARView(Context context, AttributeSet attrs) {
        super(context, attrs);

        orientationTracker = new HorrorOrientationCalculator();

        initView();
    }

    public HorrorType2ARView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        orientationTracker = new HorrorOrientationCalculator();

        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.horror_ar_view, this);

        handler = new Handler();

        // Negative so the first orientation update picks a start angle.
        startAngleIndex = -1;
    }

    private void setupDrawables() {
        waitingDrawable = new ArWaitingDrawable();
        waitingDrawable.setOneShot(false);
        waitingImage.setImageDrawable(waitingDrawable);
        waitingDrawable.prepare();

        firstActionDrawable = new ArFirstActionDrawable();
        firstActionDrawable.setOneShot(true);
        firstActionImage.setImageDrawable(firstActionDrawable);
        firstActionDrawable.prepare();
        // When the first action ends it hands off to the second action.
        firstActionDrawable.setAnimationListener(new HorrorAnimation.HorrorAnimationListener() {
            @Override
            public void onAnimationStart(HorrorAnimation drawable) {
            }

            @Override
            public void onAnimationEnd(HorrorAnimation drawable) {
                firstActionImage.setVisibility(View.GONE);
                secondActionImage.setVisibility(View.VISIBLE);
                secondActionDrawable.start();
            }

            @Override
            public void onAnimationRepeat(HorrorAnimation drawable) {
            }
        });

        secondActionDrawable = new ArSecondActionDrawable(getContext());
        secondActionDrawable.setOneShot(true);
        secondActionImage.setImageDrawable(secondActionDrawable);
        secondActionDrawable.prepare();
        secondActionDrawable.setAnimationListener(new HorrorAnimation.HorrorAnimationListener() {
            @Override
            public void onAnimationStart(HorrorAnimation drawable) {
            }

            @Override
            public void onAnimationEnd(HorrorAnimation drawable) {
                if (actionListener != null) {
                    actionListener.onAnimationFinished();
                }
            }

            @Override
            public void onAnimationRepeat(HorrorAnimation drawable) {
            }
        });

    }

    private boolean isCenteredOnTarget() {
        // A negative z puts the target behind the viewer, so it can never count as centred.
        if (screenPosition.z < 0.0f) {
            return false;
        }
        float w = getWidth() / 2f;
        float h = getHeight() / 2f;
        float drawableW = waitingImage.getWidth() / 2f;
        float drawableH = waitingImage.getHeight() / 2f;
        // Tolerance is a tenth of the half size, e.g. a 200 px wide image must be within 10 px of
        // the centre horizontally.
        float diffW = drawableW / 10f;
        float diffH = drawableH / 10f;

        float x = screenPosition.x;
        // The image is anchored by its bottom edge at the projected point, so the test uses its
        // vertical middle.
        float y = screenPosition.y - drawableH;

        return (x >= w - diffW && x <= w + diffW) && (y >= h - diffH
                && y <= h + diffH);
    }

    private boolean isAnimationRunning() {
        if (firstActionDrawable != null && firstActionDrawable.isRunning()) {
            return true;
        }
        if (secondActionDrawable != null && secondActionDrawable.isRunning()) {
            return true;
        }
        return false;
    }

    private void updateArrowPosition() {
        float w = getWidth();
        float h = getHeight();
        float drawableW = waitingImage.getWidth();
        float drawableH = waitingImage.getHeight();
        float diffW = drawableW / 2f;
        float diffH = drawableH / 2f;

        float x = screenPosition.x - diffW;
        float y = screenPosition.y - drawableH;

        // Behind the viewer the projected x is unreliable; it is scaled by z and pushed at least
        // two screen widths out so the arrow points to a side.
        if (screenPosition.z < 0.0f) {

            x = x * screenPosition.z;
            if (x >= 0) {
                x = x + w * 2;
            } else {
                x = x - w * 2;
            }
        }

        if ((x < -drawableW || x > w) || (y < -drawableH || y > h)) {
            float arrowW = arrowImage.getWidth();
            float arrowH = arrowImage.getHeight();
            float arrowDiffW = arrowW / 2f;
            float arrowDiffH = arrowH / 2f;
            // The arrow is allowed to overhang the edge by 75% of its size, e.g. 25 of a 100 px
            // arrow stays on screen.
            float imageOffsetW = (arrowW / 100) * 75;
            float imageOffsetH = (arrowH / 100) * 75;

            // Float.MIN_VALUE marks an axis not yet pinned to an edge; that axis then follows the
            // target and is clamped.
            float ax = Float.MIN_VALUE;
            float ay = Float.MIN_VALUE;

            if (x < -drawableW) {
                ax = -imageOffsetW;
            } else if (y < -drawableH) {
                ay = -imageOffsetH;
            } else if (x > w) {
                ax = w - (arrowW - imageOffsetW);
            } else if (y > h) {
                ay = h - (arrowH - imageOffsetH);
            }

            // Centres the arrow on the target and clamps so at least half of it stays on screen.
            if (ax == Float.MIN_VALUE) {
                ax = x + diffW - arrowDiffW;
                if (ax < -arrowDiffW) {
                    ax = -arrowDiffW;
                } else if (ax > w - arrowDiffW) {
                    ax = w - arrowDiffW;
                }
            }

            if (ay == Float.MIN_VALUE) {
                ay = y + diffH - arrowDiffH;
                if (ay < -arrowDiffH) {
                    ay = -arrowDiffH;
                } else if (ay > h - arrowDiffH) {
                    ay = h - arrowDiffH;
                }
            }

            arrowImage.setX(ax);
            arrowImage.setY(ay);
            arrowContainer.setVisibility(VISIBLE);

        } else {
            arrowContainer.setVisibility(INVISIBLE);
        }
    }

    private void updateWaitingImage() {

        // While an action plays the waiting image and arrow are frozen.
        if (isAnimationRunning()) {
            return;
        }

        if (screenPosition.z > 0.0f) {
            float drawableW = waitingImage.getWidth() / 2f;

            waitingImage.setX(screenPosition.x - drawableW);

            waitingImage.setY(screenPosition.y - waitingImage.getHeight());

            updateFeedback();
        }

        updateArrowPosition();
    }

    private void startArrowBlink() {

        arrowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.horror_2_arrow_alpha_animation);
        arrowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (arrowImage != null && arrowAnimation != null) {
                    // Restarting on end makes the blink loop for as long as the view keeps the
                    // animation.
                    arrowImage.startAnimation(arrowAnimation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        arrowImage.startAnimation(arrowAnimation);
    }

    private void updateFeedback() {

        if (isCenteredOnTarget()) {
            playFirstAction();

        } else {
            if (waitingDrawable != null && !waitingDrawable.isRunning()) {
                waitingImage.setVisibility(View.VISIBLE);
                secondActionImage.setVisibility(View.GONE);
                waitingDrawable.start();
            }
        }
    }

    private void playFirstAction() {

        if (isAnimationRunning()) {
            return;
        }

        waitingImage.setVisibility(View.GONE);
        firstActionImage.setVisibility(View.VISIBLE);
        secondActionImage.setVisibility(View.GONE);
        arrowContainer.setVisibility(INVISIBLE);
        // Starting the first action cancels the delayed second action so the two cannot overlap.
        firstActionDrawable.start();

        cancelScheduledAction();

    }

    private void scheduleSecondAction() {
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                playSecondAction();
            }
        };
        // The delay is 12000 ms when the tracker start returned true, else 3000 ms.
        handler.postDelayed(hideRunnable, useLongDelay ? 12000 : 3000);
    }

    private void playSecondAction() {

        if (isAnimationRunning()) {
            return;
        }

        waitingImage.setVisibility(View.GONE);
        firstActionImage.setVisibility(View.GONE);
        secondActionImage.setVisibility(View.VISIBLE);
        arrowContainer.setVisibility(INVISIBLE);

        secondActionDrawable.start();

        cancelScheduledAction();
    }

    private void cancelScheduledAction() {
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        displayRotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getRotation();
        // sensorHelper is created in onFinishInflate, which must have run before attach.
        sensorHelper.setDisplayRotation(displayRotation);
        // Drawables are built on attach and released on detach, so they exist only while attached.
        setupDrawables();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseDrawables();
        if (arrowAnimation != null) {
            arrowAnimation.cancel();
            arrowAnimation = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        waitingImage = (ImageView) findViewById(R.id.ar_waiting);
        firstActionImage = (ImageView) findViewById(R.id.ar_first_action);
        secondActionImage = (ImageView) findViewById(R.id.ar_second_action);
        arrowImage = (ImageView) findViewById(R.id.ar_arrow);
        arrowContainer = (FrameLayout) findViewById(R.id.ar_arrow_container);

        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // The tracker and the arrow views are set up here; they are not available during the
        // constructors.
        sensorHelper = new SensorArTracker(sensorManager);

        startArrowBlink();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // skip the first sensor events
        if (warmupCount < 30) {
            warmupCount++;
            return;
        }

        deviceRotation.set(sensorHelper.getOrientation().getMatrix());
        orientationTracker.calculate(deviceRotation, displayRotation, eulerAngles);

        updateOrientation();

        // Positions with z outside [-1, 1], or z just below zero, are dropped and a new start
        // angle is chosen.
        if (screenPosition.z < -1.0f || screenPosition.z > 1.0f
                || (screenPosition.z > -0.000001f && screenPosition.z < 0.0f)) {
            // a new start angle is picked on the next update
            startAngleIndex = Integer.MIN_VALUE;
            return;
        }

        updateWaitingImage();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void updateOrientation() {

        initStartAngle(eulerAngles);

        int w = getWidth();
        int h = getHeight();
        aspectRatio = (float) w / h;
        // Projection is rebuilt on every update so a size change is picked up.
        projectionMatrix.setToProjection(1 - aspectRatio, 1000, 60, aspectRatio);
        // angles in degrees
        int scn = 0;
        int act = 90;

        // The index is turned back into degrees by the factor 5 in the sin and cos below.
        int x = startAngleIndex;

        // 0.017453292f converts degrees to radians
        float cx = (float) Math.cos(scn * 0.017453292f);
        float cy = (float) Math.cos(act * 0.017453292f);
        float r = 1.0f;
        // With scn 0 and act 90, cx is 1 and cy is about 0, so the point lies on a unit circle at
        // the start angle.
        screenPosition.set((float) Math.sin(x * 5 * 0.017453292f) * cx * r, -(float) Math.cos(x * 5 * 0.017453292f)
                * cx * r, cy * r);

        updateScreenPositionFromRotation();
    }

    /**
     * update screenPosition
     */
    private void updateScreenPositionFromRotation() {
        viewMatrix.idt();
        viewMatrix.mul(projectionMatrix);
        viewMatrix.mul(deviceRotation);

        // y and z are negated to match the projection's axes; w starts at 0.
        projectedPoint.set(screenPosition.x, -screenPosition.y, -screenPosition.z, 0);
        projectedPoint.mul(viewMatrix);
        // Clip coordinates map to pixels, e.g. x/w of 0 gives half the width; y is flipped because
        // screen y grows downward.
        screenPosition.x = (0.5f * (projectedPoint.x / projectedPoint.w) + 0.5f) * getWidth();
        screenPosition.y = getHeight() - (0.5f * (projectedPoint.y / projectedPoint.w) + 0.5f) * getHeight();
        screenPosition.z = projectedPoint.z;
    }

    private void releaseDrawables() {
        if (waitingDrawable != null) {
            waitingDrawable.stop();
            waitingDrawable.release();
            waitingDrawable = null;
        }

        if (firstActionDrawable != null) {
            firstActionDrawable.stop();
            firstActionDrawable.release();
            firstActionDrawable = null;
        }

        if (secondActionDrawable != null) {
            secondActionDrawable.stop();
            secondActionDrawable.release();
            secondActionDrawable = null;
        }
    }


    /**
     * Stops sensor tracking and the scheduled action.
     */
    public void pause() {
        if (sensorHelper != null) {
            sensorHelper.stop();
        }
        // Unregistering always runs, even when sensorHelper is null.
        sensorManager.unregisterListener(this);
        cancelScheduledAction();
    }

    /**
     * Starts sensor tracking and schedules the second action.
     */
    public void resume() {
        if (sensorHelper != null) {
            // Whether the tracker started decides the long or short delay for the second action.
            useLongDelay = sensorHelper.start();
        }
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_UI);

        scheduleSecondAction();
    }

    public void setActionListener(ArActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private void initStartAngle(float[] eulerAngles) {
        if (startAngleIndex >= 0) {
            return;
        }

        Random random = new Random(System.currentTimeMillis());
        // The scene is placed 45 degrees to the left or right of the current heading.
        int diff = random.nextInt(2) == 0 ? -45 : 45;

        int staticAngle = 0;
        float startAngle = (eulerAngles[staticAngle] + diff + 360) % 360;
        // The angle is kept in [0, 360) before it becomes a 5-degree index, e.g. -30 plus 45 gives
        // 15 and index 3.
        startAngleIndex = (int) (startAngle / 5);
    }

    public interface ArActionListener {
        void onAnimationFinished();
    }
}
