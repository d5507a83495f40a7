package com.naver.linewebtoon.episode.viewer.horror.type4;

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
import com.naver.webtoon.device.camera.CameraSupport;
import com.naver.webtoon.device.camera.CameraConfig;
import com.naver.webtoon.device.camera.CameraSourcePreview;

/**
 * Horror viewer that shows the camera preview behind an AR view; finishing the AR sequence records
 * a flag in the "horror" preferences and closes the activity.
 */
public class HorrorType4Fragment extends HorrorBaseFragment {
    protected CameraSourcePreview cameraPreview;

    protected HorrorType4ARView arView;

    SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceBundle){
        super.onCreate(savedInstanceBundle);
        // Loaded here so the AR completion callback can write to it; it is read from the activity,
        // so the fragment must be attached when this runs.
        preferences = getActivity().getSharedPreferences("horror", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_horror_type4, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cameraPreview = view.findViewById(R.id.camera_preview);
        arView = view.findViewById(R.id.ar_view);

        // The callback must be set before the camera starts, since completion may come at any time
        // after resume.
        initArView();

        // When the permission is granted later, the callback starts the camera; otherwise
        // startCamera in onResume returns early until it is.
        requestCameraPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        startCamera();
        arView.start();
    }

    /**
     * Stops the camera.
     */
    @Override
    public void onPause() {
        super.onPause();
        // AR view pauses before the camera stops, the reverse of the order in onResume.
        arView.stop();
        stopCamera();
    }

    private void initArView(){
        arView.setListener(new HorrorType4ARView.ExpiryListener() {
            @Override
            public void onExpired() {
                // apply() writes asynchronously, so the flag is queued before the activity is
                // finished.
                preferences.edit().putBoolean("NAVERWEBTOON", true).apply();
                finishActivity();
            }
        });
    }
    /**
     * Starts the camera source, creating it first if the preview has none yet.
     */
    final void startCamera() {
        // Both checks return silently, so without a camera or permission the preview simply stays
        // empty.
        if (!CameraSupport.isSupported(getActivity(), false)) {
            return;
        }
        if (!PermissionUtils.hasCameraPermission(getActivity())) {
            return;
        }

        CameraConfig cameraSource = cameraPreview.getCamera();
        try {
            if(cameraSource == null){
                cameraSource = createCameraSource();
            }

            // Keeps a resume from restarting a source that is already running.
            if (cameraSource.isStarted()){
                return;
            }
            cameraPreview.setCamera(cameraSource);
        } catch (Exception e) {
            cameraPreview.stopPreview();
            cameraPreview.release();
        }
    }

    /**
     * Stops the camera.
     */
    private void stopCamera() {
        if (cameraPreview != null) {
            cameraPreview.stopPreview();
        }

    }

    private void requestCameraPermission() {
        if (!CameraSupport.isSupported(getActivity(), false)) {
            return;
        }

        PermissionUtils.requestCameraPermission(getActivity(), new PermissionCallback() {
            @Override
            public void onResult(int requestCode, boolean granted, String[] permissions) {
                if(granted) {
                    startCamera();
                }
            }
        });
    }

    private CameraConfig createCameraSource() {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Half the screen height and width, e.g. 1920x1080 gives a requested preview of 960x540.
        int minSize = displayMetrics.heightPixels / 2;
        int maxSize = displayMetrics.widthPixels / 2;

        return new CameraConfig.Builder(getActivity())
                .setRequestedPreviewSize(minSize, maxSize)
                .setFacing(CameraConfig.Builder.facingFor(0))
                .setRequestedFps(30.0F)
                .setAutoFocusEnabled(true)
                .build();

    }

    @Override
    public boolean isCallScreen() {
        return false;
    }
}
