package com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.CropImageTask;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.FaceWebtoonizer;
import com.naver.linewebtoon.common.network.file.FileDownload;
import com.naver.linewebtoon.common.network.upload.FileUploader;
import com.naver.linewebtoon.common.util.PermissionUtils;
import com.naver.linewebtoon.common.util.StorageUtils;
import com.sensetime.stmobile.model.STMobile106;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import logging.Logger;

import download.FileDownloader;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.functions.Function5;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Shows the outcome of one webtoonization run: uploads crops of the detected face, downloads the
 * rendered parts and lets the user save or apply them. With no face detected it shows the
 * previously saved result instead.
 */
public class FaceWebtoonizerResultActivity extends BaseActivity {
    protected ImageView faceLoadingView;
    protected ImageView resultFaceView;
    protected View warningReplaceFaceView;
    protected Button applyButton;
    protected ImageView resultEyeView;
    protected ImageView resultGlassesView;
    protected View resultView;
    protected ViewStub errorStub;
    protected ViewStub permissionErrorStub;
    protected View missionEndView;

    private View permissionErrorView;

    private boolean finishRequested = false;

    private WebtoonizationResult model;
    private CropImageTask resultFiles;
    private boolean faceDetected;
    private RequestManager requestManager;

    /**
     * Needs the renderer's input from the previous screen. Without it there is nothing to upload,
     * so the screen closes at once.
     */
    private void uploadFaces() {
        WebtoonizerRenderer.WebtoonizerInput input = WebtoonizerRenderer.getInstance().getInput();
        if (input == null) {
            finish();
            return;
        }
        STMobile106 faceInfo = input.getDetectResult().getFace();
        Bitmap rotatedBitmap;
        int originalHeight;
        int originalWidth;
        {// 그림 회전
            Bitmap baseBitmap = BitmapFactory.decodeFile(input.getImageFile().getAbsolutePath());
            originalHeight = baseBitmap.getHeight();
            originalWidth = baseBitmap.getWidth();

            // The decoded photo is turned 270 degrees before rendering, so the landmark points and
            // face rect below must be mapped with the same original width and height.
            rotatedBitmap = BitmapTransformUtils.rotate(baseBitmap, 270);
        }

        PointF[] rotatedPoints;
        {// Point 좌로 90 회전
            PointF[] outPoints = faceInfo.getFacePointsArray();
            rotatedPoints = new PointF[outPoints.length];
            for (int i = 0; i < outPoints.length; ++i) {
                PointF point = outPoints[i];
                // rotatePoint changes the point in place, so the array from getFacePointsArray
                // ends up holding rotated coordinates too.
                BitmapTransformUtils.rotatePoint(point, originalWidth, originalHeight);
                rotatedPoints[i] = point;
            }
        }

        STMobile106 finalFaceInfo = faceInfo;
        // Copies the rect so that rotating it does not change the rect held by faceInfo.
        Rect finalFaceRect = new Rect(finalFaceInfo.getRect().getRect());
        BitmapTransformUtils.rotateRect(finalFaceRect, originalWidth, originalHeight);

        File eyeFile = null;
        File normalFaceFile = null;
        File srcFaceFile = null;

        // 눈 이미지 생성 및 캐시 저장
        {
            float roll = faceInfo.getRoll();
            Bitmap eyeBitmap = WebtoonizerRenderer.createEyeBitmap(rotatedBitmap, rotatedPoints, roll);

            FileOutputStream out = null;

            try {
                // A failure in any of the three writes is only logged. The matching file stays
                // null or partly written and is still passed to the upload.
                eyeFile = File.createTempFile("eye", null, getCacheDir());

                out = new FileOutputStream(eyeFile);
                eyeBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } catch (Exception e) {
                Logger.error(e);
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    //ignore just close
                }
            }
        }


        // 일반 얼굴 이미지 생성 및 캐시 저장
        {
            Bitmap tempNormalBitmap
                = WebtoonizerRenderer.createFaceBitmap(rotatedBitmap, finalFaceRect, rotatedPoints, finalFaceInfo.getRoll());
            FileOutputStream out = null;

            try {
                normalFaceFile = File.createTempFile("face", null, getCacheDir());

                out = new FileOutputStream(normalFaceFile);
                tempNormalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                Logger.error(e);
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    //ignore just close
                }
            }
        }

        // 원본 이미지 생성 및 캐시 저장
        {
            Bitmap srcFaceBitmap = WebtoonizerRenderer.createFaceLineBitmap(rotatedBitmap, finalFaceRect, finalFaceInfo.getRoll());

            FileOutputStream out = null;

            try {
                srcFaceFile = File.createTempFile("facesrc", null, getCacheDir());

                out = new FileOutputStream(srcFaceFile);
                srcFaceBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                Logger.error(e);
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    //ignore just close
                }
            }
        }


        // The upload result decides which downloads are built. Glasses are optional, so there are
        // two zip paths with four or five sources.
        FileUploader.upload(eyeFile, normalFaceFile, srcFaceFile)
            .flatMap(new Function<WebtoonizationResult, ObservableSource<List<FileDownload>>>() {
                @Override
                public ObservableSource<List<FileDownload>> apply(@NonNull WebtoonizationResult result) {
                    model = result;
                    // Clears earlier result files before new downloads write into the same paths.
                    resultFiles.reset();
                    final Observable<FileDownload> downFace = createFaceDownload(model);
                    final Observable<FileDownload> downGlasses = createGlassesDownload(model);
                    final Observable<FileDownload> downNormalEye = createEyeDownload(EyeImageType.normal, model.data.eyeUrls.normal);
                    final Observable<FileDownload> downAngryEye = createEyeDownload(EyeImageType.angry, model.data.eyeUrls.angry);
                    final Observable<FileDownload> downRageEye = createEyeDownload(EyeImageType.rage, model.data.eyeUrls.rage);

                    // createGlassesDownload returns null when the result has no glasses, and the
                    // zip cannot take a null source, so this branch leaves it out.
                    if (downGlasses == null) {
                        return Observable.zip(downFace, downNormalEye, downAngryEye, downRageEye,
                            new Function4<FileDownload, FileDownload, FileDownload, FileDownload, List<FileDownload>>() {
                                @Override
                                public List<FileDownload> apply(FileDownload face, FileDownload normalEye,
                                    FileDownload angryEye, FileDownload rageEye) {
                                    // Runs only after every download has succeeded, so the result
                                    // files are committed only as a complete set.
                                    resultFiles.updateResultFace(resultFiles.getResultFaceFile());
                                    resultFiles.commitResultFiles();
                                    final List<FileDownload> downloads = new ArrayList<FileDownload>();
                                    downloads.add(face);
                                    downloads.add(normalEye);
                                    downloads.add(angryEye);
                                    downloads.add(rageEye);
                                    return downloads;
                                }
                            }).doOnError(new Consumer<Throwable>() {
                                @Override public void accept(Throwable throwable) throws Exception {
                                    // Any download failure is rethrown as
                                    // WebtoonizationFailException, so the subscriber's error
                                    // handler shows the retry view.
                                    throw new WebtoonizationFailException(throwable);
                                }
                            });
                    }
                    return Observable.zip(downFace, downGlasses, downNormalEye, downAngryEye, downRageEye,
                        new Function5<FileDownload, FileDownload, FileDownload, FileDownload, FileDownload, List<FileDownload>>() {
                            @Override
                            public List<FileDownload> apply(FileDownload face, FileDownload glasses, FileDownload normalEye,
                                FileDownload angryEye, FileDownload rageEye) {
                                resultFiles.updateResultFace(resultFiles.getResultFaceFile());
                                resultFiles.commitResultFiles();
                                final List<FileDownload> downloads = new ArrayList<FileDownload>();
                                downloads.add(face);
                                downloads.add(glasses);
                                downloads.add(normalEye);
                                downloads.add(angryEye);
                                downloads.add(rageEye);
                                return downloads;
                            }
                        }).doOnError(new Consumer<Throwable>() {
                            @Override public void accept(Throwable throwable) throws Exception {
                                throw new WebtoonizationFailException(throwable);
                            }
                        });
                }
            })
            .subscribe(new Consumer<List<FileDownload>>() {
                @Override
                public void accept(List<FileDownload> fileDownloads) {
                    Logger.debug("onNext : " + System.currentTimeMillis());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    Logger.error(throwable);
                    // The error stub can be inflated only once. If error_view already exists, the
                    // inflated view is kept rather than inflated again.
                    if (findViewById(R.id.error_view) == null) {
                        View errorInflated = errorStub.inflate();
                        errorInflated.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                onClickRetry(view);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                    }
                }
            }, new Action() {
                @Override
                public void run() {
                    Logger.debug("Complete : " + System.currentTimeMillis());
                    // The result images are shown only when the whole chain completes. onNext only
                    // logs.
                    showResultImages(false);
                }
            });
    }

    public void onClickClose(View view) {
        setResult(Activity.RESULT_CANCELED);
        playExitAnimation();
    }

    /**
     * A second call while the fade is still running finishes at once instead of starting the
     * animation again.
     */
    private void playExitAnimation() {
        if (finishRequested) {
            finish();
        } else {
            finishRequested = true;
            Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.ar_meet_mission_fade_in);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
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
            missionEndView.startAnimation(fadeIn);
            missionEndView.setVisibility(View.VISIBLE);
        }
    }

    public void onClickRetry(View view) {
        // 900 is a custom result code that tells the caller to retry the capture.
        setResult(900);
        finish();
    }

    public void onClickSave(View view) {
        PermissionUtils.checkStoragePermission(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(int i, boolean b, String[] strings) {
                // REQUEST_STORAGE is the storage request code passed through PermissionUtils, and the same value
                // is used for the permanent-denial check.
                if (i == PermissionUtils.REQUEST_STORAGE && b) {
                    saveToGallery();
                } else if (PermissionUtils.isPermanentlyDenied(FaceWebtoonizerResultActivity.this, PermissionUtils.REQUEST_STORAGE)) {
                    if (permissionErrorView == null) {
                        permissionErrorView = permissionErrorStub.inflate();
                        Button button = permissionErrorView.findViewById(R.id.btn_permission_setting);
                        button.setText(R.string.label_setting_permission_storage);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                PermissionUtils.openAppSettings(FaceWebtoonizerResultActivity.this, getPackageName());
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
                        // This listener replaces the one set just above, so btn_close hides the
                        // permission view rather than finishing the screen.
                        permissionErrorView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                permissionErrorView.setVisibility(View.GONE);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                    } else {
                        permissionErrorView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void saveToGallery() {
        String filePath = StorageUtils.getImageSavePath();
        // The file must be written before the media scan, or the gallery will not pick it up.
        saveScreenshot(filePath);
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{filePath}, null, null);
        Toast.makeText(FaceWebtoonizerResultActivity.this, R.string.message_save_done, Toast.LENGTH_SHORT).show();
    }

    private Bitmap loadWatermark() {
        BitmapDrawable watermarkDrawable = (BitmapDrawable) ContextCompat.getDrawable(
            LineWebtoonApplication.getContext(), R.drawable.watermark);

        return watermarkDrawable.getBitmap();
    }

    public void onClickApply(View view) {
        // With no face there is nothing new to apply, so the button only closes the screen.
        if (!faceDetected) {
            playExitAnimation();
            return;
        }
        // The copies run on a background scheduler. The exit animation is moved back to the UI
        // thread.
        Observable<File> file = Observable.fromCallable(new Callable<File>() {
            @Override public File call() {
                return resultFiles.getDownloadedFaceFile();
            }
        }).subscribeOn(Schedulers.io());

        file.doOnNext(new Consumer<File>() {
            @Override public void accept(File file) {
                resultFiles.prepareSavedFiles();


                for (EyeImageType eyeImageType: EyeImageType.values()) {
                    String editResultFilePath = resultFiles.getDownloadedEyeFile(eyeImageType).getAbsolutePath();
                    String savedResultFilePath = resultFiles.getSavedEyeFile(eyeImageType).getAbsolutePath();
                    StorageUtils.copyFile(editResultFilePath, savedResultFilePath);
                }

                // 실제 사용하는 이미지 저장
                StorageUtils.copyFile(resultFiles.getResultFaceFile().getAbsolutePath(), resultFiles.getSavedFaceFile().getAbsolutePath());
            }
        }).subscribe(new Consumer<File>() {
            @Override public void accept(File file) {
                FaceWebtoonizer.getInstance().setFaceApplied(true);
                setResult(RESULT_OK);

                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        playExitAnimation();
                    }
                });
            }
        });
        // The screenshot is taken synchronously on the calling thread, while the copies above may
        // still be running.
        String resultFile = resultFiles.getImageFile(2, true).getAbsolutePath();
        saveScreenshot(resultFile);
        FaceWebtoonizer.getInstance().setImagePath(2, resultFile);
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{resultFile}, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webtoonizer_result);
        faceLoadingView = findViewById(R.id.face_loading);
        resultFaceView = findViewById(R.id.result_face);
        warningReplaceFaceView = findViewById(R.id.warnning_replace_face);
        applyButton = findViewById(R.id.btn_apply);
        resultEyeView = findViewById(R.id.result_eye);
        resultGlassesView = findViewById(R.id.result_glasses);
        resultView = findViewById(R.id.result);
        errorStub = findViewById(R.id.stub_error);
        permissionErrorStub = findViewById(R.id.stub_permisssion_error);
        requestManager = Glide.with(this);
        init();
        // This decides whether a new upload happens, or whether the saved, already edited images
        // are shown.
        faceDetected = WebtoonizerRenderer.getInstance().hasFace();
        if (faceDetected) {
            uploadFaces();
        } else {
            showResultImages(true);
        }
        // Looked up after uploadFaces starts. The chain only touches it later, when
        // playExitAnimation runs.
        missionEndView = findViewById(R.id.mission_end);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // 복원된 상태로는 이어가지 않고 바로 종료한다.
        finish();
    }

    private void init() {
        resultFiles = CropImageTask.getInstance(this);
        ((AnimationDrawable) faceLoadingView.getDrawable()).start();

        // Warns that applying will replace the face that is already saved.
        if (FaceWebtoonizer.getInstance().hasSavedFace()) {
            warningReplaceFaceView.setVisibility(View.VISIBLE);
            applyButton.setText(R.string.btn_picture_right_now);
        }
    }

    private void showResultImages(final boolean edited) {
        // 결과를 보여주기 전에 로딩뷰를 제거한다.
        faceLoadingView.setVisibility(View.GONE);

        // Each load is posted to its view so that Glide runs once the view is laid out.
        resultFaceView.post(new Runnable() {
            @Override public void run() {
                File target = resultFiles.getFaceFile(edited);


                // Skips the memory and disk caches, because the same file paths are rewritten on
                // every run.
                requestManager.load(target)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .fitCenter()
                    .into(resultFaceView);
            }
        });

        resultEyeView.post(new Runnable() {
            @Override public void run() {
                File target = edited ? resultFiles.getSavedEyeFile(EyeImageType.normal) : resultFiles.getDownloadedEyeFile(EyeImageType.normal);

                requestManager.load(target)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .fitCenter()
                    .into(resultEyeView);
            }
        });

        resultGlassesView.post(new Runnable() {
            @Override public void run() {
                File target = resultFiles.getGlassesFile(edited);
                // The glasses file exists only when the result included glasses.
                if (target.exists() && target.isFile()) {

                    requestManager.load(target)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .fitCenter()
                        .into(resultGlassesView);
                }
            }
        });
    }

    private void saveScreenshot(String imagePath) {
        Bitmap result = null;
        resultView.setDrawingCacheEnabled(true);

        // Copies the drawing cache, since that buffer is released when caching is turned off.
        result = Bitmap.createBitmap(resultView.getDrawingCache());

        resultView.setDrawingCacheEnabled(false);

        Bitmap finalBitmap = null;
        // Crops to a square using the shorter side. A tall image keeps its bottom part because of
        // the negative y shift. A wide one is centred, for example width 1200 and height 900 gives
        // a shift of -150. A square image is saved unchanged.
        if (result.getHeight() > result.getWidth()) {
            //세로길이가 클때
            finalBitmap = Bitmap.createBitmap(result.getWidth(), result.getWidth(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);
            canvas.save();
            canvas.translate(0, result.getWidth() - result.getHeight());
            canvas.drawBitmap(result, 0, 0, null);
            canvas.restore();

        } else if (result.getWidth() > result.getHeight()) {
            //가로길이가 클때
            finalBitmap = Bitmap.createBitmap(result.getHeight(), result.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);
            canvas.save();
            canvas.translate((result.getHeight() - result.getWidth()) / 2, 0);
            canvas.drawBitmap(result, 0, 0, null);
            canvas.restore();
        }

        try {
            FileOutputStream fos = new FileOutputStream(imagePath);

            if (finalBitmap != null) {
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } else {
                result.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            // The watermark is applied by reading back the JPEG just written, with the same path
            // used as input and output.
            WatermarkedImageSaver.addWatermark(imagePath, imagePath, loadWatermark());
        } catch (FileNotFoundException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Each download gives only its finished state (the downloader reports every chunk). */
    private Observable<FileDownload> createGlassesDownload(WebtoonizationResult model) {
        if (!model.data.hasGlasses) {
            return null;
        }
        final FileDownload downFacetGlassesesElement = new FileDownload();
        downFacetGlassesesElement.setSaveFilePath(resultFiles.getDownloadedGlassesFile().getAbsolutePath());
        downFacetGlassesesElement.setDownloadUrl(model.data.glassesUrl);
        return FileDownloader.download(downFacetGlassesesElement).takeLast(1);
    }

    private Observable<FileDownload> createFaceDownload(WebtoonizationResult model) {
        final FileDownload downFacetAllElement = new FileDownload();
        downFacetAllElement.setSaveFilePath(resultFiles.getDownloadedFaceFile().getAbsolutePath());
        downFacetAllElement.setDownloadUrl(model.data.faceUrl);
        return FileDownloader.download(downFacetAllElement).takeLast(1);
    }

    private Observable<FileDownload> createEyeDownload(EyeImageType type, String url) {
        final FileDownload downFacetEyeElement = new FileDownload();
        downFacetEyeElement.setSaveFilePath(resultFiles.getDownloadedEyeFile(type).getAbsolutePath());
        downFacetEyeElement.setDownloadUrl(url);
        return FileDownloader.download(downFacetEyeElement).takeLast(1);
    }
}
