package com.naver.linewebtoon.cn.episode.viewer.effect.meet.search;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import logging.Logger;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.image.crop.model.CropResult;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.CropImageTask;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.FaceWebtoonizer;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.MeetMissionListener;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.MissionBaseActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.conversation.CheolSooTextType;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.conversation.ConversationData;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.widget.BubbleWord;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.FaceDetectingIndicator;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.FaceDetectionResult;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.FaceTrackingCallback;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.FaceTrackingFrameProcessor;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.WebtoonizerRenderer;
import com.naver.linewebtoon.common.util.PermissionUtils;
import com.naver.linewebtoon.common.util.StorageUtils;
import com.naver.webtoon.ar.ARView;
import com.naver.webtoon.device.camera.CameraCallback;
import com.naver.webtoon.device.camera.CameraConfig;
import com.naver.webtoon.device.camera.CameraController;
import com.naver.webtoon.device.camera.CameraFrameHandler;
import com.naver.webtoon.device.camera.CameraSourcePreview;
import com.naver.webtoon.device.camera.CameraSupport;
import com.sensetime.stmobile.STFaceTrackingNative;
import com.sensetime.stmobile.model.STMobileFaceAction;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class SearchGirlActivity extends MissionBaseActivity implements FaceTrackingCallback {

    private STFaceTrackingNative faceTracking = new STFaceTrackingNative();

    protected ViewGroup holder;

    protected CameraSourcePreview cameraPreview;

    protected FaceDetectingIndicator faceIndicator;

    protected View closeButton;

    protected ImageButton takePictureButton;

    private Rect previewRect;

    protected RealityYoungHeeMissionView realityMissionView;

    protected SelfCameraMissionView selfCameraMissionView;

    protected RelativeLayout cameraToolLayout;

    protected ARView arView;


    private FaceWebtoonizer meetManager;

    private byte[] frameData;

    private int frameWidth;

    private int frameHeight;

    private CameraController cameraSource;

    private STMobileFaceAction[] faceActions;

    private File capturedImageFile;

    private Rect imageRect = new Rect();

    private View permissionErrorView;

    protected ViewStub permissionErrorStub;

    protected View missionEndView;

    private boolean finishing = false;

    /**
     * A second call while the exit animation is still running finishes at once instead of
     * restarting the animation.
     */
    private void exitWithAnimation() {
        if (finishing) {
            finish();
            return;
        }

        finishing = true;

        Animation exitAnimation = AnimationUtils.loadAnimation(this, R.anim.ar_meet_mission_fade_in);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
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
        missionEndView.startAnimation(exitAnimation);
        missionEndView.setVisibility(View.VISIBLE);
    }

    /**
     * Mode 1 only once arView has been switched to the self-camera view; while arView is null or
     * the reality view it is 0.
     */
    private int getPreviewMode() {
        boolean isSelfiCam = arView != null && arView != realityMissionView;
        return isSelfiCam ? 1 : 0;
    }

    /**
     * View 설정
     */
    private void setupMissionViews() {
        realityMissionView = new RealityYoungHeeMissionView(this);
        YoungHeeAnimation youngHeeAnimation = new YoungHeeAnimation(assetPath);
        realityMissionView.setYoungHeeAnimation(7000, youngHeeAnimation);
        realityMissionView.setConversationMessages(buildConversation());
        realityMissionView.setBubbleWords(buildBubbleWords());

        selfCameraMissionView = new SelfCameraMissionView(this);

        // On completion the reality view is swapped for the self-camera view at index 0, below the
        // other children, and the camera is released so the next permission pass can open it again
        // in mode 1.
        realityMissionView.setMissionListener(new MeetMissionListener() {
            @Override
            public void onMissionFinished() {
                selfCameraMissionView.setAnimationPath(assetPath);
                releaseCamera();

                holder.removeView(realityMissionView);
                holder.addView(selfCameraMissionView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                selfCameraMissionView.setVisibility(View.VISIBLE);
                cameraToolLayout.setVisibility(View.VISIBLE);

                // arView must be switched before requestCameraPermission, because getPreviewMode
                // and createCameraSource both read it when the camera is reopened.
                arView = selfCameraMissionView;
                requestCameraPermission();

                closeButton.setVisibility(View.VISIBLE);
            }
        });

        previewRect = new Rect();
        // previewRect follows the indicator's bounds and is later passed to checkFacePosition to
        // test whether the face lies inside the indicator.
        faceIndicator.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                previewRect.set(left, top, right, bottom);
            }
        });

        closeButton.setVisibility(FaceWebtoonizer.getInstance().isPermissionPending() ? View.INVISIBLE : View.VISIBLE);
    }


    private void releaseCamera() {
        if (cameraPreview != null) {
            cameraPreview.release();
        }
    }

    /**
     * Autharization 확인 및 요청
     */
    private void requestCameraPermission() {
        if (!CameraSupport.isSupported(this, false)) {
            return;
        }

        PermissionUtils.requestCameraPermission(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(int requestCode, boolean isGranted, String[] permissions) {
                // A grant is acted on only if the CAMERA permission is also granted now; a grant
                // that does not hold is ignored, and a refusal always goes on to the else branch.
                if (!isGranted || ContextCompat.checkSelfPermission(SearchGirlActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                    if (isGranted) {
                        if (permissionErrorView != null) {
                            permissionErrorView.setVisibility(View.GONE);
                        }
                        openCamera(getPreviewMode());
                        FaceWebtoonizer.getInstance().setPermissionPending(false);

                        // The reality view is added and registered only on the first grant; later
                        // grants just resume whatever view arView already holds.
                        if (arView == null) {
                            holder.addView(realityMissionView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            arView = realityMissionView;
                            realityMissionView.registerListener();
                        }
                        arView.resume2();
                    } else {
                        //권한 보류 처리
                        if (PermissionUtils.shouldShowPermissionGuide(SearchGirlActivity.this, 0)) {
                            // The error view is inflated from the stub once and then reused; a
                            // ViewStub cannot be inflated a second time.
                            if (permissionErrorView == null) {
                                permissionErrorView = permissionErrorStub.inflate();
                                Button selectPermissionButton = (Button) permissionErrorView.findViewById(R.id.btn_permission_setting);
                                selectPermissionButton.setText(R.string.label_setting_permission_camera);
                                selectPermissionButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View view) {
                                        PermissionUtils.openAppSettings(SearchGirlActivity.this, getPackageName());
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                });

                                permissionErrorView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View view) {
                                        finish();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                });
                            }
                            permissionErrorView.setVisibility(View.VISIBLE);
                        } else {
                            finish();
                        }
                    }
                }
            }
        });
    }

    private void pauseCamera() {
        if (cameraPreview != null) {
            cameraPreview.stopPreview();
        }
    }

    /**
     * 앞쪽 애니메이션 내부 대화 정보.
     */
    public List<ConversationData.ConversationItem> buildConversation() {
        // Entries alternate between a line and a silent TYPE_NONE pause; the ints look like
        // durations in milliseconds.
        List<ConversationData.ConversationItem> conversationItems = new ArrayList<ConversationData.ConversationItem>();
        conversationItems.add(new ConversationData.ConversationItem
                (CheolSooTextType.TYPE_MONOLOGUE, 1000, "… 啊…\n真的出来了！"));

        conversationItems.add(new ConversationData.ConversationItem(CheolSooTextType.TYPE_NONE, 2000, null));

        conversationItems.add(new ConversationData.ConversationItem
                (CheolSooTextType.TYPE_MONOLOGUE, 1000, "佳琪呢…？？？！"));

        conversationItems.add(new ConversationData.ConversationItem(CheolSooTextType.TYPE_NONE, 2000, null));

        conversationItems.add(new ConversationData.ConversationItem
                (CheolSooTextType.TYPE_MONOLOGUE, 7740, "我…我也觉得\n很神奇"));

        conversationItems.add(new ConversationData.ConversationItem(CheolSooTextType.TYPE_NONE, 1950, null));

        conversationItems.add(new ConversationData.ConversationItem
                (CheolSooTextType.TYPE_NORMAL, 3380, "ok，站在那里不要动"));

        conversationItems.add(new ConversationData.ConversationItem(CheolSooTextType.TYPE_NONE, 2080, null));

        conversationItems.add(new ConversationData.ConversationItem
                (CheolSooTextType.TYPE_NORMAL, 940, "… 喂… 叫我帮你拍照\n干嘛这么僵硬？至少比个V吧。"));

        conversationItems.add(new ConversationData.ConversationItem(CheolSooTextType.TYPE_NONE, 1950, null));

        conversationItems.add(new ConversationData.ConversationItem
                (CheolSooTextType.TYPE_NORMAL, 4010, "呃… 嗯… 好吧"));

        return conversationItems;
    }

    public RectF getDetectionRegion() {
        // Fractions of the frame rather than pixels: for a 1280x720 frame this spans x 0..858 and
        // y 144..648.
        RectF relativeToWebtoonizeRectF = new RectF(0, 0.2f, 0.67f, 0.9f);
        return relativeToWebtoonizeRectF;
    }

    public CameraController createCameraSource() {
        // The self-camera mode tracks faces; otherwise the frames are used only to capture one
        // background image.
        if (arView == selfCameraMissionView) {
            cameraSource = new CameraController(new FaceTrackingFrameProcessor(true, getDetectionRegion(), this));
        } else {
            cameraSource = new CameraController(new CameraCallback() {

                private CameraFrameHandler frameHandler;

                private int frameCount = 0;

                private boolean captured;

                @Override
                public void setFrameHandler(CameraFrameHandler frameHandler) {
                    this.frameHandler = frameHandler;
                }

                @Override
                public void onFrameAvailable(byte[] bytes, Camera camera) {
                    if (frameHandler == null) {
                        return;
                    }

                    ByteBuffer buffer = frameHandler.wrapFrame(bytes);

                    // Once a few frames have passed, save one as the background image and crop it
                    if (frameCount >= 3 && !captured) {
                        captured = true;
                        capturedImageFile = new File(getCacheDir(), "meet_mission_04_camera.jpg");
                        saveFrame(capturedImageFile.getAbsolutePath(), buffer);

                        CropImageTask.getInstance(SearchGirlActivity.this)
                                .crop(SearchGirlActivity.this, capturedImageFile)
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
                                        // Clearing the flag lets the next frame be saved and
                                        // cropped again after a failed crop.
                                        captured = false;
                                    }
                                });

                    }

                    // The buffer goes back to the handler on every frame, captured or not.
                    frameHandler.returnBuffer(buffer.array());
                    frameCount++;
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onStop() {

                }

                @Override
                public void run() {

                }
            });
        }

        return cameraSource;
    }

    public List<BubbleWord.ConversationLine> buildBubbleWords() {
        List<BubbleWord.ConversationLine> conversationLines = new ArrayList<BubbleWord.ConversationLine>();
        conversationLines.add(new BubbleWord.ConversationLine(7000, "超~~酷~~"));
        conversationLines.add(new BubbleWord.ConversationLine(1560, null));

        // Needs meetManager, so setupMissionViews has to run after meetManager is set in onCreate.
        conversationLines.add(new BubbleWord.ConversationLine(520, String.format("%s...\n原来你生活在这样的地方呀", meetManager.getSavedFirstName(true))));
        conversationLines.add(new BubbleWord.ConversationLine(1820, null));

        conversationLines.add(new BubbleWord.ConversationLine(500, "感觉这里好不一样… \n好神奇…！"));
        conversationLines.add(new BubbleWord.ConversationLine(2080, null));

        conversationLines.add(new BubbleWord.ConversationLine(3120, "那这样也可以吗？"));
        conversationLines.add(new BubbleWord.ConversationLine(1950, null));

        conversationLines.add(new BubbleWord.ConversationLine(0, "给我拍个照片吧"));
        conversationLines.add(new BubbleWord.ConversationLine(1690, null));

        conversationLines.add(new BubbleWord.ConversationLine(5750, "用我的手机一起照吧！"));
        conversationLines.add(new BubbleWord.ConversationLine(1560, null));

        return conversationLines;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1009 from the result screen is passed back as a cancel; any other result code
        // leaves this activity open.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            finishWithResult(RESULT_OK);
        } else if (requestCode == 10000 && resultCode == 1009) {
            finishWithResult(RESULT_CANCELED);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fullscreen is set before super.onCreate and setContentView, so it is in place before the
        // layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_girl);
        holder = (ViewGroup) findViewById(R.id.holder);
        cameraPreview = (CameraSourcePreview) findViewById(R.id.camera_preview);
        faceIndicator = (FaceDetectingIndicator) findViewById(R.id.face_camera_indicator);
        closeButton = findViewById(R.id.btn_close);
        takePictureButton = (ImageButton) findViewById(R.id.btn_take_picure);
        cameraToolLayout = (RelativeLayout) findViewById(R.id.camera_tool_layout);
        permissionErrorStub = (ViewStub) findViewById(R.id.stub_permisssion_error);
        missionEndView = findViewById(R.id.mission_end);

        findViewById(R.id.btn_take_picure).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // No accepted face frame has been stored yet, so there is nothing to compress.
                if (frameData == null || frameWidth <= 0 || frameHeight <= 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                YuvImage yuv = new YuvImage(frameData, ImageFormat.NV21, frameWidth, frameHeight, null);
                Rect rect = new Rect(0, 0, frameWidth, frameHeight);

                try {
                    File photo = File.createTempFile("face_source", null, SearchGirlActivity.this.getCacheDir());
                    OutputStream os = new FileOutputStream(photo);
                    yuv.compressToJpeg(rect, 100, os);
                    // Uses the actions from the last accepted frame; frameData being set means
                    // faceActions was set along with it.
                    WebtoonizerRenderer.getInstance().setFaceSource(photo, faceActions[0]);
                    os.flush();
                    os.close();
                } catch (Exception e) {
                    Logger.error(e);
                }

                Intent intent = new Intent(SearchGirlActivity.this, SelfWebtoonizerResultActivity.class);
                startActivityForResult(intent, 10000);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                exitWithAnimation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // On an unsupported device this returns before meetManager and the mission views are set
        // up, so those fields stay null and the dialog's button is the only way out.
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
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return;
        }

        meetManager = FaceWebtoonizer.getInstance();

        setupMissionViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
        faceTracking.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera(getPreviewMode());
    }

    @Override
    public void onStart() {
        super.onStart();
        requestCameraPermission();
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseCamera();

        if (realityMissionView != null) {
            realityMissionView.cancelResume();
        }

        if (arView != null) {
            arView.pause2();
        }

    }

    @Override
    public void onFaceOutOfScreen() {
        showFaceResult(FaceDetectionResult.out_of_screen);
    }

    private CameraConfig createCameraConfig(int previewMode) {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // Width and height are swapped to ask for a landscape preview size, which is how camera
        // preview sizes are given, on a portrait screen.
        int maxWidth = metrics.heightPixels;
        int maxHeight = metrics.widthPixels;

        CameraConfig cameraConfig = new CameraConfig.Builder(this)
                .setRequestedPreviewSize(maxWidth, maxHeight)
                .setFacing(CameraConfig.Builder.facingFor(previewMode))
                .setRequestedFps(30f)
                .setAutoFocusEnabled(true)
                .setCameraController(createCameraSource())
                .build();
        return cameraConfig;
    }

    /**
     * Whenever a background frame was captured, its path is returned as "bg_file", whatever the
     * result code.
     */
    private void finishWithResult(int resultCode) {
        if (capturedImageFile != null) {
            Intent fileNameResult = new Intent();
            fileNameResult.putExtra("bg_file", capturedImageFile.getAbsolutePath());
            setResult(resultCode, fileNameResult);
        } else {
            setResult(resultCode);
        }
        finish();
    }

    private void openCamera(int cameraPreviewMode) {
        // Called from onResume before permission may be granted, so it quietly does nothing until
        // the permission callback calls it again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        CameraConfig cameraConfig = cameraPreview.getCamera();

        try {

            // The config and its camera source are built only when the preview has none; after
            // releaseCamera a new one is built for the current mode.
            if (cameraConfig == null) {
                cameraConfig = createCameraConfig(cameraPreviewMode);
            }

            if (cameraConfig.isStarted()) {
                return;
            }
            cameraPreview.setCamera(cameraConfig);

        } catch (Exception e) {
            // On any failure the preview is stopped and released, so the next call starts from a
            // fresh config.
            pauseCamera();
            releaseCamera();
        }
    }

    @Override
    public void onFaceTrackingResult(boolean isFrontCamera, byte[] data, int width, int height, STMobileFaceAction[] action) {

        imageRect.set(0, 0, width, height);
        // Only action[0], the first tracked face, is checked; the array must have at least one
        // element.
        FaceDetectionResult result = WebtoonizerRenderer.checkFacePosition(action[0].getFace(), previewRect, imageRect);
        if (result != FaceDetectionResult.ok) {
            showFaceResult(result);
            return;
        }

        // Allocated once on the first accepted frame; later frames are copied into it, which
        // assumes the frame size does not change.
        if (frameData == null) {
            frameData = new byte[data.length];
        }

        // Copied because the camera buffer may be reused after this callback returns; the lock is
        // on the array the capture click reads.
        synchronized (frameData) {
            System.arraycopy(data, 0, frameData, 0, data.length);
        }

        frameWidth = width;
        frameHeight = height;

        faceActions = action;

        showFaceResult(result);
    }

    protected void showFaceResult(final FaceDetectionResult fdr) {
        // Tracking results come from the camera thread, so the indicator and the button are
        // updated on the main thread.
        Observable.just(fdr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FaceDetectionResult>() {
                    @Override
                    public void accept(FaceDetectionResult faceDetectionResult) {
                        boolean inScreen = faceDetectionResult == FaceDetectionResult.ok;
                        faceIndicator.setDetected(inScreen);
                        takePictureButton.setEnabled(inScreen);
                    }
                });
    }
}
