package com.naver.linewebtoon.episode.viewer.horror.type2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.PermissionUtils.PermissionCallback;
import com.naver.linewebtoon.common.util.PermissionUtils;
import com.naver.linewebtoon.episode.viewer.horror.HorrorBaseFragment;
import com.naver.webtoon.device.camera.CameraErrorListener;
import com.naver.webtoon.device.camera.CameraSupport;
import com.naver.webtoon.device.camera.CameraConfig;
import com.naver.webtoon.device.camera.CameraSourcePreview;

/**
 * AR类型
 */
public class HorrorType2Fragment extends HorrorBaseFragment {
    protected CameraSourcePreview cameraPreview;
    protected HorrorType2ARView arView;
    SharedPreferences prefs;

    public HorrorType2Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same "horror" preferences file as type 3; the key written here is "POGO".
        prefs = getActivity().getSharedPreferences("horror", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_horror_type2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cameraPreview = (CameraSourcePreview) view.findViewById(R.id.camera_preview);
        arView = (HorrorType2ARView) view.findViewById(R.id.ar_view);

        // The listener is set before the permission request so a finish from the AR view is always
        // handled.
        setupArViewListener();
        requestCameraPermission();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Started on every resume; startCameraPreview returns early if the source is already
        // running or permission is missing.
        startCameraPreview();
        arView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The AR view pauses before the camera stops, the reverse of resume order.
        arView.pause();
        stopCameraPreview();
    }

    @Override
    public boolean isCallScreen() {
        return false;
    }

    private void setupArViewListener() {
        arView.setActionListener(new HorrorType2ARView.ArActionListener() {
            @Override
            public void onAnimationFinished() {
                // Completion is stored before finishing so it is recorded even though the activity
                // closes next.
                prefs.edit().putBoolean("POGO", true).apply();
                finishActivity();
            }
        });
    }

    final void startCameraPreview() {
        // Both checks run on each resume, so a permission granted later is picked up without
        // recreating the view.
        if (!CameraSupport.isSupported(getActivity(), false)) {
            return;
        }
        if (!PermissionUtils.hasCameraPermission(getActivity())) {
            return;
        }

        CameraConfig cameraSource = cameraPreview.getCamera();
        try {
            // A source kept by the preview is reused; a new one is built only on first start or
            // after release.
            if (cameraSource == null) {
                cameraSource = createCameraSource();
            }
            if (cameraSource.isStarted()) {
                return;
            }
            cameraPreview.setCamera(cameraSource);
        } catch (Exception e) {
            // Any start failure stops and releases the preview so the next resume rebuilds a fresh
            // source.
            cameraPreview.stopPreview();
            cameraPreview.release();
        }
    }

    private void stopCameraPreview() {
        if (cameraPreview != null) {
            cameraPreview.stopPreview();
        }
    }

    /**
     * Without a camera no permission is asked and the preview never starts.
     */
    private void requestCameraPermission() {
        if (!CameraSupport.isSupported(getActivity(), false)) {
            return;
        }
        PermissionUtils.requestCameraPermission(getActivity(), new PermissionCallback() {
            @Override
            public void onPermissionResult(int requestCode, boolean result, String[] permissions) {
                // Only a grant starts the preview; a denial leaves the screen running without a
                // camera.
                if (result) {
                    startCameraPreview();
                }
            }
        });
    }

    private CameraConfig createCameraSource() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Half the screen size, e.g. 1920x1080 gives a 960 height and 540 width; height is passed
        // first.
        int previewHeight = displayMetrics.heightPixels / 2;
        int previewWidth = displayMetrics.widthPixels / 2;

        return new CameraConfig.Builder(getActivity())
                .setRequestedPreviewSize(previewHeight, previewWidth)
                .setFacing(CameraConfig.Builder.facingFor(0))
                .setRequestedFps(30.0f)
                .setAutoFocusEnabled(true)
                .setCameraListener(new CameraErrorListener() {
                    @Override
                    public void onCameraError() {
                        // Camera errors go through showCameraError, which shows a toast and closes
                        // the activity.
                        showCameraError();
                    }
                })
                .build();
    }

}
