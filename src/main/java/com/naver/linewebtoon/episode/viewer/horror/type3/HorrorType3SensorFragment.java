package com.naver.linewebtoon.episode.viewer.horror.type3;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.PermissionUtils.PermissionCallback;
import com.naver.linewebtoon.common.util.PermissionUtils;
import com.naver.linewebtoon.episode.viewer.horror.EffectDrawable;
import com.naver.linewebtoon.episode.viewer.horror.EffectListener;
import com.naver.linewebtoon.episode.viewer.horror.type3.drawable.ArrowDrawable;
import com.naver.linewebtoon.episode.viewer.horror.type3.drawable.FirstEffectDrawable;
import com.naver.linewebtoon.episode.viewer.horror.type3.drawable.SecondEffectDrawable;
import com.naver.webtoon.device.camera.CameraSupport;
import com.naver.webtoon.device.camera.CameraConfig;
import com.naver.webtoon.device.camera.CameraSourcePreview;

/**
 * Camera-backed tilt step. The gravity sensor's z value drives an arrow, then two one-shot effects
 * in order. The step ends through finishStep when the second effect finishes. Each effect also
 * shows after a 4.5 s timer even without tilting.
 */
public class HorrorType3SensorFragment extends HorrorType3ChildBaseFragment
        implements SensorEventListener {
    private static final String TAG = "HorrorType3SensorFragment";
    protected ImageView firstEffectView;
    protected ImageView secondEffectView;
    protected ImageView arrowView;
    protected CameraSourcePreview cameraPreview;
    Handler handler;
    FirstEffectDrawable firstEffectDrawable;
    SecondEffectDrawable secondEffectDrawable;
    ArrowDrawable arrowDrawable;
    // 센서 관련 기능들
    private SensorManager sensorManager;
    /**
     * firstEffectShown moves the arrow to the preview's bottom edge, makes resume start the
     * second-effect timer, and switches the tilt test. secondEffectShown makes onSensorChanged
     * ignore every later event.
     */
    private boolean firstEffectShown;
    private boolean secondEffectShown;
    /**
     * arrowEnabled is set 1.5 s after a resume or after the first effect ends. sensorEnabled is
     * set 2 s after view creation and is never cleared.
     */
    boolean arrowEnabled;
    boolean sensorEnabled;
    private CallStateController sensorEnableTimer;
    CallStateController arrowEnableTimer;
    private CallStateController firstEffectTimer;
    CallStateController secondEffectTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_horror_type3_sensor, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);

        cameraPreview = view.findViewById(R.id.camera_preview);

        firstEffectView = view.findViewById(R.id.horror_3_first_effect);
        secondEffectView = view.findViewById(R.id.horror_3_second_effect);
        arrowView = view.findViewById(R.id.horror_3_arrow);

        createTimers();
        createEffects();
        requestCameraPermission();

        // Started once per view, not per resume, and never stopped in onPause, so the sensor gate
        // opens 2 s after the view exists.
        sensorEnableTimer.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelTimers();
        releaseEffects();
    }

    @Override
    public void onResume() {
        super.onResume();

        startCamera();

        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY), SensorManager.SENSOR_DELAY_UI);
        arrowEnableTimer.start();

        // Once the first effect has shown, a resume restarts only the second-effect countdown, so
        // the first effect never replays.
        if (firstEffectShown) {
            if (!secondEffectShown) {
                secondEffectTimer.start();
            }
        } else {
            firstEffectTimer.start();
        }

        startEffects();
    }

    /**
     * The posted task is not removed on destroy, so it may run after releaseEffects has nulled the
     * fields. The null checks cover that.
     */
    private void startEffects() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (firstEffectDrawable != null) {
                    firstEffectDrawable.prepare();
                }
                if (secondEffectDrawable != null) {
                    secondEffectDrawable.prepare();
                }
                if (arrowDrawable != null) {
                    arrowDrawable.prepare();
                }
            }
        }, 200);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCameraPreview();

        // onSensorChanged reads firstEffectDrawable without a null check. That holds only because
        // the listener is registered from onResume to onPause, before onDestroyView nulls it.
        sensorManager.unregisterListener(this);
        // Stopped here, released only in onDestroyView, so the same timers can restart on the next
        // resume.
        arrowEnableTimer.stop();
        firstEffectTimer.stop();
        secondEffectTimer.stop();
    }

    private void createTimers() {
        arrowEnableTimer = new HandlerTaskBuilder(handler).setDelay(1500)
                .setTask(new Runnable() {
                    @Override
                    public void run() {
                        arrowEnabled = true;
                    }
                }).build();

        firstEffectTimer = new HandlerTaskBuilder(handler).setDelay(4500)
                .setTask(new Runnable() {
                    @Override
                    public void run() {
                        showFirstEffect();
                    }
                }).build();

        secondEffectTimer = new HandlerTaskBuilder(handler).setDelay(4500)
                .setTask(new Runnable() {
                    @Override
                    public void run() {
                        showSecondEffect();
                    }
                }).build();

        sensorEnableTimer = new HandlerTaskBuilder(handler).setDelay(2000)
                .setTask(new Runnable() {
                    @Override
                    public void run() {
                        sensorEnabled = true;
                    }
                }).build();
    }

    private void createEffects() {
        firstEffectDrawable = new FirstEffectDrawable(getActivity());
        firstEffectDrawable.setOneShot(true);
        firstEffectView.setImageDrawable(firstEffectDrawable);
        // Match the host's current playback state, since setPlaying only reaches drawables that
        // already exist.
        if (incomingCallEnabled) {
            firstEffectDrawable.resumePlayback();
        } else {
            firstEffectDrawable.pausePlayback();
        }
        firstEffectDrawable.setEffectListener(new EffectListener() {
            @Override
            public void onEffectStart(EffectDrawable drawable) {
            }

            @Override
            public void onEffectEnd(EffectDrawable drawable) {
                // Re-arm the arrow for the tilt-back phase and start the 4.5 s fallback for the
                // second effect.
                arrowEnableTimer.start();
                secondEffectTimer.start();

                // Deferred 100 ms, so the field may already be null if the view was destroyed in
                // between.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (firstEffectDrawable != null) {
                            firstEffectDrawable.release();
                        }
                    }
                }, 100);
            }

            @Override
            public void onEffectStop(EffectDrawable drawable) {
            }
        });

        secondEffectDrawable = new SecondEffectDrawable(getActivity());
        secondEffectDrawable.setOneShot(true);
        secondEffectView.setImageDrawable(secondEffectDrawable);
        secondEffectDrawable.setEffectListener(new EffectListener() {
            @Override
            public void onEffectStart(EffectDrawable drawable) {
            }

            @Override
            public void onEffectEnd(EffectDrawable drawable) {
                notifyListenerIfAdded();
            }

            @Override
            public void onEffectStop(EffectDrawable drawable) {
            }
        });

        if (incomingCallEnabled) {
            secondEffectDrawable.resumePlayback();
        } else {
            secondEffectDrawable.pausePlayback();
        }

        arrowDrawable = new ArrowDrawable();
        // Loops until showFirstEffect or showSecondEffect stops it.
        arrowDrawable.setOneShot(false);
        arrowView.setImageDrawable(arrowDrawable);
    }

    private void cancelTimers() {
        arrowEnableTimer.release();
        firstEffectTimer.release();
        secondEffectTimer.release();
        sensorEnableTimer.release();
    }

    private void releaseEffects() {
        if (firstEffectDrawable != null) {
            firstEffectDrawable.stop();
            firstEffectDrawable.release();
            firstEffectDrawable = null;
        }

        if (secondEffectDrawable != null) {
            secondEffectDrawable.stop();
            secondEffectDrawable.release();
            secondEffectDrawable = null;
        }

        if (arrowDrawable != null) {
            arrowDrawable.stop();
            arrowDrawable.release();
            arrowDrawable = null;
        }
    }

    final void startCamera() {
        if (!CameraSupport.isSupported(getActivity(), false)) {
            return;
        }

        if (!PermissionUtils.hasCameraPermission(getActivity())) {
            return;
        }

        // preview가 이미 생성되었으면 다시 생성하지 않음
        CameraConfig cameraSource = cameraPreview.getCamera();
        // Any camera failure tears down the preview and is swallowed, so the effects and sensor
        // still run without it.
        try {
            if (cameraSource == null) {
                cameraSource = createCameraSource();
            }

            // Makes repeated calls from onResume and the permission callback harmless.
            if (cameraSource.isStarted()) {
                return;
            }

            cameraPreview.setCamera(cameraSource);
        } catch (Exception e) {
            cameraPreview.stopPreview();
            cameraPreview.release();
        }
    }

    private void stopCameraPreview() {
        if (cameraPreview != null) {
            cameraPreview.stopPreview();
        }
    }

    private void requestCameraPermission() {
        if (!CameraSupport.isSupported(getActivity(), false)) {
            return;
        }

        PermissionUtils.requestCameraPermission(getActivity(),
                new PermissionCallback() {
                    @Override
                    public void onPermissionResult(int requestCode,
                            boolean isGranted,
                            String[] permissions) {
                        // startCamera in onResume returns early without permission, so the camera
                        // is started here once it is granted.
                        if (isGranted) {
                            startCamera();
                        }
                    }
                });
    }

    /**
     * Builds a back-facing camera source sized to half of the screen.
     */
    private CameraConfig createCameraSource() {
        // Physical pixels of the device's screen
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Width takes half the screen height and height half the width. A 1080×1920 portrait
        // screen requests 960×540.
        int width = metrics.heightPixels / 2;
        int height = metrics.widthPixels / 2;

        CameraConfig.Builder builder = new CameraConfig.Builder(getActivity()).setRequestedPreviewSize(width, height) // Sets the preview size...
                .setFacing(CameraConfig.Builder.facingFor(Camera.CameraInfo.CAMERA_FACING_BACK))    // Sets the camera to use...
                .setRequestedFps(30.0f)                               // Sets the frame rate...
                .setAutoFocusEnabled(true);                               // Sets the focus mode...
        return builder.build();
    }

    private void updateArrowPosition() {
        if (cameraPreview == null || arrowView == null) {
            return;
        }

        if (!arrowEnabled) {
            arrowView.setVisibility(View.INVISIBLE);
            return;
        }

        // Centered horizontally on the preview. Vertically, the arrow's center sits on the
        // preview's top edge before the first effect and on its bottom edge after it.
        float left = (cameraPreview.getWidth() / 2.0f) - (arrowView.getWidth() / 2.0f);
        float top = 0 - (arrowView.getHeight() / 2.0f);
        if (firstEffectShown) {
            top += cameraPreview.getHeight();
        }
        arrowView.setX(left);
        arrowView.setY(top);

        arrowView.setVisibility(View.VISIBLE);
        // Start only once so the looping animation is not restarted on every sensor event.
        if (!arrowDrawable.isRunning()) {
            arrowDrawable.start();
        }
    }

    // 첫번째 쨍그랑 쨍그랑 이펙트 보이기 쨍그랑 쨍그랑 쨍그랑 쨍그랑
    final void showFirstEffect() {
        // Reached from the tilt check or the timer. Stopping firstEffectTimer keeps a tilt trigger
        // from being followed by a second showing. Stopping arrowEnableTimer keeps the arrow off
        // until the effect ends.
        arrowView.setVisibility(View.INVISIBLE);
        firstEffectView.setVisibility(View.VISIBLE);
        firstEffectDrawable.start();
        firstEffectShown = true;
        arrowDrawable.stop();
        arrowEnabled = false;
        arrowEnableTimer.stop();
        firstEffectTimer.stop();
    }

    final void showSecondEffect() {
        firstEffectView.setVisibility(View.INVISIBLE);
        arrowView.setVisibility(View.INVISIBLE);
        secondEffectView.setVisibility(View.VISIBLE);
        secondEffectDrawable.start();
        secondEffectShown = true;
        arrowDrawable.stop();
        arrowEnabled = false;
        arrowEnableTimer.stop();
        secondEffectTimer.stop();
    }

    @Override
    protected void applyCallState(boolean isPlaying) {
        if (firstEffectDrawable != null) {
            if (isPlaying) {
                firstEffectDrawable.resumePlayback();
            } else {
                firstEffectDrawable.pausePlayback();
            }
        }

        if (secondEffectDrawable != null) {
            if (isPlaying) {
                secondEffectDrawable.resumePlayback();
            } else {
                secondEffectDrawable.pausePlayback();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // do nothing
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!sensorEnabled) {
            return;
        }

        // Ignore tilt while the first effect plays and after the second has shown.
        if (secondEffectShown || firstEffectDrawable.isRunning()) {
            return;
        }

        if (event.sensor.getType() != Sensor.TYPE_GRAVITY) {
            return;
        }
        // z component of gravity, from about -9.81 to 9.81 m/s², positive when the screen faces
        // up.
        float yaw = event.values[2];
        final float mBaseDegree = 0.8f;

        final float yValues = (yaw * mBaseDegree + yaw * (1 - mBaseDegree));
        // 9.174312 × 9.81 ≈ 90, so z = 0 gives 90 and face up gives about 180. The thresholds
        // below correspond to z ≈ 4.36 for 130, 4.90 for 135 and 8.72 for 170.
        yaw = yValues * 9.174312f + 90;

        // After the first effect, tilting back past 170 shows the second.
        if (firstEffectShown && yaw > 170) {
            showSecondEffect();
            return;
        }
        // No return here. showFirstEffect has cleared arrowEnabled, so updateArrowPosition below
        // hides the arrow.
        if (!firstEffectShown && yaw < 130) {
            showFirstEffect();
        }

        // Below 135 the arrow goes off before the first effect. Only a resume or the first
        // effect's end turns it back on.
        if (!firstEffectShown && arrowEnabled && yaw < 135.0f) {
            arrowEnabled = false;
        }
        updateArrowPosition();
    }

}
