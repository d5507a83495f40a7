package com.naver.linewebtoon.episode.viewer.horror.type3;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.PermissionUtils.PermissionCallback;
import com.naver.linewebtoon.common.util.PermissionUtils;
import com.naver.linewebtoon.episode.viewer.horror.type3.drawable.GhostDrawable;
import com.naver.linewebtoon.episode.viewer.horror.type3.drawable.TextDrawable;
import com.naver.webtoon.device.camera.CameraErrorListener;
import com.naver.webtoon.device.camera.CameraSupport;
import com.naver.webtoon.device.camera.CameraConfig;
import com.naver.webtoon.device.camera.CameraSourcePreview;

/**
 * Front-camera video-call step. Ghost and text start 500 ms after camera permission is granted.
 * The step ends 3.6 s after each resume through ghostTimer, whether or not the camera runs.
 */
public class HorrorType3VideoCallingFragment extends HorrorType3ChildBaseFragment {
    protected CameraSourcePreview cameraPreview;
    protected ImageView ghostView;
    protected ImageView textView;
    CallStateController textTimer;
    GhostDrawable ghostDrawable;
    TextDrawable textDrawable;
    private CallStateController ghostTimer;
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_horror_type3_video_calling, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cameraPreview = view.findViewById(R.id.horror_3_video_calling_preview);
        ghostView = view.findViewById(R.id.horror_3_video_calling_ghost);
        textView = view.findViewById(R.id.horror_3_video_calling_text);

        createEffects();
        createTimers();

        requestCameraPermission();
    }

    @Override
    public void onResume() {
        super.onResume();

        startCamera();
        // Stopped in onPause, so each resume restarts the full 3.6 s countdown.
        ghostTimer.start();
        startEffects();
    }

    /**
     * The posted task is not cancelled on destroy, so it may run after releaseEffects has nulled
     * the fields. The null checks cover that.
     */
    private void startEffects() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ghostDrawable != null) {
                    ghostDrawable.prepare();
                }
                if (textDrawable != null) {
                    textDrawable.prepare();
                }
            }
        }, 200);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCameraPreview();
        // textTimer is not stopped here. It is only released in onDestroyView.
        ghostTimer.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseEffects();
        ghostTimer.release();
        textTimer.release();
    }

    private void createEffects() {
        ghostDrawable = new GhostDrawable(getActivity());
        ghostDrawable.setOneShot(false);
        ghostView.setImageDrawable(ghostDrawable);
        // Match the host's current playback state, since setPlaying only reaches drawables that
        // already exist.
        if (incomingCallEnabled) {
            ghostDrawable.resumePlayback();
        } else {
            ghostDrawable.pausePlayback();
        }

        textDrawable = new TextDrawable();
        textDrawable.setOneShot(false);
        textView.setImageDrawable(textDrawable);
    }

    private void createTimers() {
        ghostTimer = new HandlerTaskBuilder(handler).setDelay(3600).setTask(new Runnable() {
            @Override
            public void run() {
                notifyListenerIfAdded();
            }
        }).build();

        // Started only from the permission grant callback, so without a grant the ghost and text
        // never appear.
        textTimer = new HandlerTaskBuilder(handler).setDelay(500).setTask(new Runnable() {
            @Override
            public void run() {
                ghostDrawable.start();
                textView.setVisibility(View.VISIBLE);
                textDrawable.start();
            }
        }).build();
    }

    private void releaseEffects() {
        if (ghostDrawable != null) {
            ghostDrawable.stop();
            ghostDrawable.release();
            ghostDrawable = null;
        }

        if (textDrawable != null) {
            textDrawable.stop();
            textDrawable.release();
            textDrawable = null;
        }
    }

    @Override
    protected void applyCallState(boolean isPlaying) {
        if (ghostDrawable != null) {
            if (isPlaying) {
                ghostDrawable.resumePlayback();
            } else {
                ghostDrawable.pausePlayback();
            }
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
        try {
            if (cameraSource == null) {
                cameraSource = createCameraSource();
            }

            // Makes repeated calls from onResume and the grant callback harmless.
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
                        // onResume's startCamera returns early without permission, so the camera
                        // and the text countdown start here once permission is granted.
                        if (isGranted) {
                            startCamera();
                            textTimer.start();
                        }
                    }
                });
    }

    /**
     * Builds a front-facing camera source that reports back once the camera has started.
     */
    private CameraConfig createCameraSource() {
        // Fixed 640×480 request, not derived from the screen.
        CameraConfig.Builder builder = new CameraConfig.Builder(getActivity()).setRequestedPreviewSize(640, 480) // Sets the preview size...
                .setFacing(CameraConfig.Builder.facingFor(Camera.CameraInfo.CAMERA_FACING_FRONT))    // Sets the camera to use...
                .setRequestedFps(30.0f)                               // Sets the frame rate...
                .setAutoFocusEnabled(true).setCameraListener(new CameraErrorListener() {
                    @Override
                    public void onCameraStarted() {
                        onCameraReady();
                    }
                });
        return builder.build();
    }

}
