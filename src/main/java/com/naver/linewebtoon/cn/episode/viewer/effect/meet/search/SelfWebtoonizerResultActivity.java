package com.naver.linewebtoon.cn.episode.viewer.effect.meet.search;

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
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.BitmapTransformUtils;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.EyeImageType;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.WatermarkedImageSaver;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.WebtoonizationFailException;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.WebtoonizationResult;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.WebtoonizationResult.WebtoonizationPaths;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.WebtoonizerRenderer;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.WebtoonizerRenderer.WebtoonizerInput;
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
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Result screen for the webtoonized face. It uploads three crops of the captured photo (eye, face,
 * face line), downloads the results into fileStore, then layers them in pictureLayer. The Apply
 * and Download buttons flatten that layer into one square JPEG.
 */
public class SelfWebtoonizerResultActivity extends BaseActivity {
    protected ImageView loadingView;

    protected ImageView faceView;
    protected ImageView eyeView;
    protected ImageView glassesView;
    protected ViewStub errorStub;
    protected ViewStub permissionErrorStub;
    protected FrameLayout pictureLayer;

    private CropImageTask fileStore;
    private RequestManager glideManager;
    private WebtoonizationPaths webtoonizationResult;
    private View permissionErrorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_webtoonizer_result);

        //init views
        loadingView = (ImageView) this.findViewById(R.id.face_loading);
        faceView = (ImageView) this.findViewById(R.id.result_face);
        eyeView = (ImageView) this.findViewById(R.id.result_eye);
        glassesView = (ImageView) this.findViewById(R.id.result_glasses);
        pictureLayer = (FrameLayout) this.findViewById(R.id.layer_picture);
        ImageView watermark = (ImageView) findViewById(R.id.younghee);
        permissionErrorStub = (ViewStub) findViewById(R.id.self_webtoonizer_stub_permisssion_error);
        errorStub = (ViewStub) findViewById(R.id.stub_error);

        findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Slot 4 is used both for the file path here and for FaceWebtoonizer.setImagePath
                // below, so the two calls must keep the same index.
                File compositeImageFile = fileStore.getImageFile(4, true);
                String path = compositeImageFile.getAbsolutePath();

                // The layer is flattened before setResult, so the caller reads a file that is
                // already written.
                saveCompositeBitmap(path);

                FaceWebtoonizer.getInstance().setImagePath(4, path);
                setResult(RESULT_OK);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.btn_webtoon_face_download).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                requestStoragePermission();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The caller tells close (1009) apart from retry (900, finishWithRetry) and apply
                // (RESULT_OK) by this code.
                setResult(1009);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        init();
        glideManager = Glide.with(this);
        generateWebtoonizedImages();
    }


    /**
     * The state of the webtoonization lives in singletons and in an Rx chain, and neither is
     * restored with the Activity. After recreation the screen is closed instead of shown
     * half-built.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        finish();
    }

    private void requestStoragePermission() {
        PermissionUtils.requestStoragePermission(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onResult(int requestId, boolean granted, String[] permissions) {
                Logger.debug("RuntimePermissions.onResult() requestCode : " + requestId + ", granted : "
                        + granted + ", permissions : " + permissions);
                // REQUEST_STORAGE is the request id that is also checked by isPermissionDenied below. Only that
                // id with a grant leads to the save.
                if (requestId == PermissionUtils.REQUEST_STORAGE && granted) {
                    saveImageToGallery();
                    return;
                }
                // A refusal that can still be asked again shows nothing. Only a lasting denial
                // brings up the settings prompt.
                if (PermissionUtils.isPermissionDenied(SelfWebtoonizerResultActivity.this, PermissionUtils.REQUEST_STORAGE)) {
                    // The stub can be inflated only once. Later denials just make the kept view
                    // visible again.
                    if (permissionErrorView == null) {
                        permissionErrorView = permissionErrorStub.inflate();
                        Button settingButton = (Button) permissionErrorView.findViewById(R.id.btn_permission_setting);
                        settingButton.setText(R.string.label_setting_permission_storage);
                        settingButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                PermissionUtils.openAppSettings(SelfWebtoonizerResultActivity.this, getPackageName());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        permissionErrorView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                finish();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        // This replaces the listener set just above, so close hides the prompt and
                        // leaves the Activity open.
                        permissionErrorView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                permissionErrorView.setVisibility(View.GONE);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        return;
                    }
                    permissionErrorView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the three upload crops, sends them, and downloads the webtoonized parts. With no
     * WebtoonizerInput there is nothing to render and the screen closes.
     */
    private void generateWebtoonizedImages() {
        //获取拍照结果和原始图片
        WebtoonizerInput input = WebtoonizerRenderer.getInstance().getInput();
        if (input == null) {
            finish();
            return;
        }
        STMobile106 face = input.getDetectResult().getFace();

        Bitmap srcBitmap = BitmapFactory.decodeFile(input.getImageFile().getAbsolutePath());
        // The size is read before the rotation. rotatePoint and rotateRect map coordinates from
        // the unrotated frame, so they need the original width and height.
        int originWidth = srcBitmap.getWidth();
        int originHeight = srcBitmap.getHeight();
        // The captured bitmap is turned 270 degrees. The face points and the rect from the
        // detector are mapped with the same pre-rotation size so they still line up with the
        // pixels.
        int rotateDegree = 270;
        srcBitmap = BitmapTransformUtils.rotate(srcBitmap, rotateDegree);

        PointF[] originalPoints = face.getFacePointsArray();
        PointF[] points = new PointF[originalPoints.length];
        for (int i = 0; i < originalPoints.length; i++) {
            PointF point = originalPoints[i];
            // The point is rotated in place, so the detector's own array is changed too, and
            // points holds the same objects.
            BitmapTransformUtils.rotatePoint(point, originWidth, originHeight);
            points[i] = point;
        }

        Rect detectRectangle = new Rect(face.getRect().getRect());
        BitmapTransformUtils.rotateRect(detectRectangle, originWidth, originHeight);
        Bitmap face_eye_bmp = WebtoonizerRenderer.createEyeBitmap(srcBitmap, points, face.getRoll());
        // If a temp file cannot be made or written, the error is only logged. The upload below may
        // then get a null or partly written file.
        File fileEye = null;
        OutputStream os = null;
        try {
            fileEye = File.createTempFile("eye", null, getCacheDir());
            os = new FileOutputStream(fileEye);
            face_eye_bmp.compress(Bitmap.CompressFormat.JPEG, 90, os);
            os.flush();
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }


        Bitmap face_bmp = WebtoonizerRenderer.createFaceBitmap(srcBitmap, detectRectangle, points, face.getRoll());
        File fileFace = null;
        // os is reset so the finally block below does not close the eye stream a second time.
        os = null;
        try {
            fileFace = File.createTempFile("face", null, getCacheDir());
            os = new FileOutputStream(fileFace);

            face_bmp.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }

        Bitmap glasses_bmp = WebtoonizerRenderer.createFaceLineBitmap(srcBitmap, detectRectangle, face.getRoll());

        // os is not reset here. If createTempFile throws, finally closes the face stream again.
        File fileGlasses = null;
        try {
            fileGlasses = File.createTempFile("faceline", null, getCacheDir());
            os = new FileOutputStream(fileGlasses);

            glasses_bmp.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }

        //上传三张图片，再下载卡通化结果
        FileUploader.upload(fileEye, fileFace, fileGlasses)
                .flatMap(new Function<WebtoonizationResult, ObservableSource<List<FileDownload>>>() {
            @Override
            public ObservableSource<List<FileDownload>> apply(@NonNull WebtoonizationResult webtoonizationResult) {
                SelfWebtoonizerResultActivity.this.webtoonizationResult = webtoonizationResult.paths;
                // fileStore is reset before any download starts, so the new files do not mix with
                // files from an earlier run.
                fileStore.reset();
                Observable<FileDownload> facePublisher = createFacePublisher(webtoonizationResult.paths);
                Observable<FileDownload> glassesPublisher = createGlassesPublisher(webtoonizationResult.paths);

                Observable<FileDownload> eyePublisher = createEyeImagePublisher(EyeImageType.normal,
                        webtoonizationResult.paths.eyeImageUrls.normalUrl);

                // createGlassesPublisher returns null when no glasses were detected. In that case
                // only the face and eye downloads are combined.
                if (glassesPublisher == null) {
                    //就不需要下载眼镜zip文件
                    return Observable.zip(facePublisher, eyePublisher, new BiFunction<FileDownload, FileDownload, List<FileDownload>>() {
                        @Override
                        public List<FileDownload> apply(FileDownload faceZip, FileDownload eyeFile) {
                            // The batch download id is saved only after every download in the
                            // batch has arrived.
                            fileStore.saveDownloadId(fileStore.getDownloadId());
                            fileStore.save();
                            List<FileDownload> results = new ArrayList<>(5);
                            results.add(faceZip);
                            results.add(eyeFile);
                            return results;
                        }
                    }).doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throw new WebtoonizationFailException(throwable);
                        }
                    });
                }
                return Observable.zip(facePublisher, glassesPublisher, eyePublisher,
                        new Function3<FileDownload, FileDownload, FileDownload, List<FileDownload>>() {
                            @Override
                            public List<FileDownload> apply(FileDownload faceZipFile,
                                                        FileDownload glassesZipFile,
                                                        FileDownload eyeFile) {
                                //保存批量下载id
                                fileStore.saveDownloadId(fileStore.getDownloadId());
                                fileStore.save();

                                List<FileDownload> results = new ArrayList<>(5);
                                results.add(faceZipFile);
                                results.add(glassesZipFile);
                                results.add(eyeFile);
                                return results;
                            }
                        }
                ).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throw new WebtoonizationFailException(throwable);
                    }
                });
            }
        }).subscribe(new Consumer<List<FileDownload>>() {
            @Override
            public void accept(List<FileDownload> fileDownloads) {
                Logger.debug("onNext : " + System.currentTimeMillis());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                // Only WebtoonizationFailException shows its message in a toast. Every error logs
                // and shows the retry view.
                if (e instanceof WebtoonizationFailException) {
                    Toast.makeText(SelfWebtoonizerResultActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                Logger.error(e);
                // The stub replaces itself with error_view, so its presence means it was already
                // inflated and must not be inflated again.
                if (findViewById(R.id.error_view) == null) {
                    View errorView = errorStub.inflate();
                    errorView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            finishWithRetry();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                Logger.debug("Complete : " + System.currentTimeMillis());
                // The image views are filled only on completion, once every downloaded file is in
                // place.
                updateImageViews(false);
            }
        });
    }

    private Bitmap loadWatermark() {
        return ((BitmapDrawable) ContextCompat.getDrawable(LineWebtoonApplication.contextHolder.getContext(), R.drawable.watermark)).getBitmap();
    }

    /**
     * The composite is written to the shared image path and then scanned so it shows up in the
     * gallery.
     */
    private void saveImageToGallery() {

        String filePath = StorageUtils.getImageSavePath();
        saveCompositeBitmap(filePath);
        MediaScannerConnection.scanFile(this.getApplicationContext(), new String[]{filePath}, null, null);
        Toast.makeText(this, R.string.message_save_done, Toast.LENGTH_SHORT).show();
    }


    /**
     * Flattens pictureLayer into a square JPEG at filePath, then stamps the watermark over that
     * same file. A portrait layer keeps its bottom width×width square. A landscape layer keeps its
     * centre; for example, 1200×1000 is shifted by -100 and gives 1000×1000.
     */
    private void saveCompositeBitmap(String filePath) {
        //1 获取layer、获取layer Bitmap 对象
        pictureLayer.setDrawingCacheEnabled(true);
        pictureLayer.buildDrawingCache();
        // The drawing cache is copied before the cache is turned off, since turning it off can
        // free the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(pictureLayer.getDrawingCache());
        pictureLayer.setDrawingCacheEnabled(false);

        Bitmap fixedBitmap = null;
        if (bitmap.getHeight() > bitmap.getWidth()) {
            fixedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(fixedBitmap);
            canvas.save();
            // The shift is width − height, which is zero or less. For example, 1000×1400 moves up
            // by 400, so the top part is cut off.
            canvas.translate(0, bitmap.getWidth() - bitmap.getHeight());
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.restore();
        } else if (bitmap.getWidth() > bitmap.getHeight()) {
            fixedBitmap = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(fixedBitmap);
            canvas.save();
            canvas.translate((bitmap.getHeight() - bitmap.getWidth()) / 2, 0);
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.restore();
        }

        //2 保存图片
        try {
            (fixedBitmap == null ? bitmap : fixedBitmap).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(filePath));
            WatermarkedImageSaver.addWatermark(filePath, filePath, loadWatermark());
        } catch (FileNotFoundException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * fileStore must be set here, before generateWebtoonizedImages uses it. The layout's loading
     * drawable has to be an AnimationDrawable.
     */
    private void init() {
        fileStore = CropImageTask.getInstance(this);
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingView.getDrawable();
        animationDrawable.start();
    }

    /**
     * Result code 900 tells the caller to start the capture again.
     */
    public void finishWithRetry() {
        setResult(900);
        finish();
    }


    /**
     * Clears the loading view and binds the downloaded files. The glasses layer is loaded only
     * when the result reports glasses. Otherwise glassesView is left unset.
     */
    private void updateImageViews(boolean isGaussianBlurConvertMode) {
        loadingView.setVisibility(View.GONE);
        // isGaussianBlurConvertMode picks which variant of the face and glasses files fileStore
        // returns.
        File faceImageFile = fileStore.getFaceImageFile(isGaussianBlurConvertMode);
        glideManager.load(faceImageFile)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .fitCenter()
                .into(faceView);
        File newEyeImageFile = fileStore.getDownloadedEyeFile(EyeImageType.normal);
        Logger.debug("eyeImageFile path:%s", newEyeImageFile.getAbsolutePath());
        glideManager.load(newEyeImageFile)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .fitCenter()
                .into(eyeView);

        if (webtoonizationResult.hasGlasses) {
            File glassesFile = fileStore.getGlassesImageFile(isGaussianBlurConvertMode);
            glideManager.load(glassesFile).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .into(glassesView);
        }

    }

    /**
     * Returns null when there are no glasses, and the caller branches on that null. Each
     * download gives only its finished state (the downloader reports every chunk), so the zips
     * below pair whole files.
     */
    private Observable<FileDownload> createGlassesPublisher(WebtoonizationPaths result) {
        if (!result.hasGlasses) {
            return null;
        }

        Logger.debug("createGlassesZipPublisher");
        FileDownload f = new FileDownload();
        f.setSaveFilePath(fileStore.getGlassesZipFile().getAbsolutePath());
        f.setDownloadUrl(result.glassesZipUrl);
        return FileDownloader.download(f).takeLast(1);
    }

    private Observable<FileDownload> createFacePublisher(WebtoonizationPaths result) {
        Logger.debug("createFaceZipPublisher");
        FileDownload f = new FileDownload();
        f.setSaveFilePath(fileStore.getFaceZipFile().getAbsolutePath());
        f.setDownloadUrl(result.faceZipUrl);
        return FileDownloader.download(f).takeLast(1);
    }

    private Observable<FileDownload> createEyeImagePublisher(EyeImageType type, String url) {
        FileDownload f = new FileDownload();
        String path = fileStore.getDownloadedEyeFile(type).getAbsolutePath();
        Logger.debug("createEyeImagePublisher, URL:%s, savePath:%s", url, path);
        f.setSaveFilePath(path);
        f.setDownloadUrl(url);
        return FileDownloader.download(f).takeLast(1);
    }

}
