/*
 * Lazily created singleton that owns the meet files under the app's files/meet_webtoonizer folder.
 * crop decodes a picture on an RxJava io thread and writes a centred, screen-shaped JPEG into that
 * folder. A webtoonizer run calls reset to empty download/ and stamp a run id, has files fetched
 * into it, then calls commitResultFiles. That records the id, unpacks the face and glasses zips
 * and copies the downloaded face into result_face.png. The other methods only build paths and do
 * not check that the file exists.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.naver.linewebtoon.cn.episode.image.crop.model.CropResult;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.EyeImageType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The meet missions' picture files: crops a camera frame to the screen's shape (the missions'
 * backgrounds), and keeps the webtoonizer's files: the parts one run downloads (download/, the
 * zipped parts unpacked beside them), the face the story uses (result_face.png), the parts the
 * reader applied (saved/) and the pictures the story shows by index (image_N.jpg).
 */
public class CropImageTask {

    private static final String PREF_NAME = "meet_webtoonizer_files";
    private static final String KEY_DOWNLOAD_ID = "download_id";

    private static CropImageTask instance;

    private final File root;
    private final File downloadDir;
    private final File savedDir;
    private final SharedPreferences preferences;
    private final DisplayMetrics metrics;
    /**
     * Kept in memory only, and 0 until reset runs in this process. saveDownloadId is what persists
     * a run.
     */
    private long downloadId;

    private CropImageTask(Context context) {
        root = new File(context.getFilesDir(), "meet_webtoonizer");
        downloadDir = new File(root, "download");
        savedDir = new File(root, "saved");
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        metrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Synchronized so that concurrent first calls build a single instance. Only values read from
     * the application context are kept.
     */
    public static synchronized CropImageTask getInstance(Context context) {
        if (instance == null) {
            instance = new CropImageTask(context.getApplicationContext());
        }
        return instance;
    }

    /** Cuts the middle of the picture to the screen's shape, off the main thread; fails if it isn't a picture. */
    public Observable<CropResult> crop(Context context, final File image) {
        // fromCallable runs the work when subscribed, so nothing is decoded before that. An
        // exception reaches the observer's onError.
        return Observable.fromCallable(new Callable<CropResult>() {
            @Override
            public CropResult call() throws Exception {
                Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                if (bitmap == null) {
                    throw new IOException("not a picture: " + image);
                }
                // Example on a 1080x1920 screen (ratio 0.5625). A 4000x3000 photo is wider
                // (1.333), so width becomes round(3000*0.5625)=1688 and the crop starts at x=1156.
                // A 3000x6000 photo is narrower (0.5), so height becomes round(3000/0.5625)=5333
                // and the crop starts at y=333.
                float screenRatio = (float) metrics.widthPixels / metrics.heightPixels;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if ((float) width / height > screenRatio) {
                    width = Math.round(height * screenRatio);
                } else {
                    height = Math.round(width / screenRatio);
                }
                Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                        (bitmap.getHeight() - height) / 2, width, height);
                root.mkdirs();
                // Named after the source file, so cropping the same file again overwrites the
                // earlier crop.
                File target = new File(root, "crop_" + image.getName());
                try (OutputStream out = new FileOutputStream(target)) {
                    // Always written as JPEG at quality 90.
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                return new CropResult(target.getAbsolutePath());
            }
        }).subscribeOn(Schedulers.io());
    }

    /** The picture the story shows under this index. */
    public File getImageFile(int index, boolean create) {
        // create makes only the folder. The caller writes the file itself.
        if (create) {
            root.mkdirs();
        }
        return new File(root, "image_" + index + ".jpg");
    }

    /** Empties the download folder for a new run. */
    public void reset() {
        // listFiles returns null when the folder does not exist yet, as on the first run. Only
        // entries directly inside the folder are deleted.
        File[] files = downloadDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        downloadDir.mkdirs();
        // The start time in milliseconds serves as the run's id.
        downloadId = System.currentTimeMillis();
    }

    /** The run whose downloads are under way. */
    public long getDownloadId() {
        return downloadId;
    }

    /** Marks a run whose downloads all arrived. */
    public void saveDownloadId(long id) {
        // apply stores the value in memory at once and writes it to disk in the background.
        preferences.edit().putLong(KEY_DOWNLOAD_ID, id).apply();
    }

    /** Unpacks the downloaded face and glasses zips beside them. */
    public void save() {
        unzip(getFaceZipFile());
        unzip(getGlassesZipFile());
    }

    /** A whole run arrived: the story's face and the run are kept. */
    public void commitResultFiles() {
        // The order matters. The id is recorded first, then the zips are unpacked, so any face.png
        // from the face zip is in download/ before updateResultFace copies it.
        saveDownloadId(getDownloadId());
        save();
        updateResultFace(getResultFaceFile());
    }

    private void unzip(File zip) {
        // A missing zip is skipped without error, so save still works when only one of the two
        // arrived.
        if (!zip.isFile()) {
            return;
        }
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // Only the last part of each entry's name is kept, so every file lands directly in
                // download/ whatever folders the zip holds. Entries with the same name overwrite
                // each other.
                File target = new File(downloadDir, new File(entry.getName()).getName());
                if (!entry.isDirectory()) {
                    copy(in, target);
                }
            }
        } catch (IOException e) {
            // The error is logged, not thrown, and files already copied from this zip stay in
            // place.
            logging.Logger.error(e);
        }
    }

    public File getFaceZipFile() {
        return new File(downloadDir, "face.zip");
    }

    public File getGlassesZipFile() {
        return new File(downloadDir, "glasses.zip");
    }

    /** The face out of the face zip; blurred: its soft-edged copy. */
    public File getFaceImageFile(boolean blurred) {
        return new File(downloadDir, blurred ? "face_blur.png" : "face.png");
    }

    public File getGlassesImageFile(boolean blurred) {
        return new File(downloadDir, blurred ? "glasses_blur.png" : "glasses.png");
    }

    /**
     * This is the same file as getFaceImageFile(false).
     */
    public File getDownloadedFaceFile() {
        return new File(downloadDir, "face.png");
    }

    public File getDownloadedGlassesFile() {
        return new File(downloadDir, "glasses.png");
    }

    public File getDownloadedEyeFile(EyeImageType type) {
        return new File(downloadDir, type.getFilename());
    }

    public File getResultFaceFile() {
        return new File(root, "result_face.png");
    }

    /** The story's face becomes the downloaded one. */
    public void updateResultFace(File target) {
        // A missing downloaded face.png fails when the input is opened, before target is touched,
        // so target stays as it was and the error is only logged.
        try (InputStream in = new FileInputStream(getDownloadedFaceFile())) {
            copy(in, target);
        } catch (IOException e) {
            logging.Logger.error(e);
        }
    }

    public void prepareSavedFiles() {
        // The saved/ getters build paths only, and this creates their folder.
        savedDir.mkdirs();
    }

    public File getSavedEyeFile(EyeImageType type) {
        return new File(savedDir, type.getFilename());
    }

    public File getSavedFaceFile() {
        return new File(savedDir, "face.png");
    }

    /** The applied face (edited) or this run's. */
    public File getFaceFile(boolean edited) {
        // edited picks the saved/ copy, otherwise this run's download/ copy.
        return edited ? getSavedFaceFile() : getDownloadedFaceFile();
    }

    public File getGlassesFile(boolean edited) {
        return edited ? new File(savedDir, "glasses.png") : getDownloadedGlassesFile();
    }

    private static void copy(InputStream in, File target) throws IOException {
        // Missing folders are created, so a copy works even before reset or crop has made them.
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until the stream is exhausted.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
