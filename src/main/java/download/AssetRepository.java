package download;

import android.content.Context;
import android.webkit.URLUtil;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.model.Asset;
import com.naver.linewebtoon.common.model.BiFunctionModel;
import com.naver.linewebtoon.common.network.file.FileDownload;
import com.naver.linewebtoon.common.util.DownloadFileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import logging.Logger;

/**
 * Looks up the stored asset row for an episode and decides whether an earlier partial download can
 * be resumed, then records the new asset as the stored one.
 */
public class AssetRepository {

    private OrmLiteOpenHelper helper;
    private WeakReference<Context> contextRef;

    public AssetRepository(Context context) {
        this.contextRef = new WeakReference<>(context);
        this.helper =
                OpenHelperManager.getHelper(contextRef.get(), OrmLiteOpenHelper.class);
    }

    /**
     * The query is built eagerly, but it only runs when the Single is subscribed. A missing row
     * yields an empty Asset instead of null, so the Single never emits null.
     */
    private Single<Asset> queryAsset(int titleNo, int episodeNo) {
        try {
            Dao<Asset, Integer> assetDao = helper.getAssetDao();
            Where<Asset, Integer> where = assetDao.queryBuilder().where();
            where.eq("titleNo", titleNo).and().eq("episodeNo", episodeNo);
            return Single.fromCallable(new Callable<Asset>() {
                @Override
                public Asset call() throws Exception {
                    Asset asset = where.queryForFirst();
                    return asset != null ? asset : new Asset();
                }
            });
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    /**
     * A directory holding only one entry does not count as downloaded. A missing directory returns
     * false before listFiles is reached.
     */
    private boolean hasDownloadedFiles(String directoryPath) {
        File episodeDirectory = new File(directoryPath);
        return episodeDirectory.exists() && episodeDirectory.listFiles().length > 1;
    }

    /**
     * Two assets match only when both file size and modify time are equal. The modify values are
     * compared with ==, so this check relies on them being primitives.
     */
    private boolean isSameAsset(Asset storedAsset, Asset newAsset) {
        if (storedAsset == null || newAsset == null) {
            return false;
        }
        if (storedAsset.getFilesize() != newAsset.getFilesize()) {
            return false;
        }
        return storedAsset.getModifyYmdt() == newAsset.getModifyYmdt();
    }

    /**
     * The existing row for the same title and episode is deleted before insert, so at most one row
     * per episode is written here. Failures are only logged, and a failed create after a
     * successful delete leaves no row.
     */
    private void replaceAsset(Asset asset) {
        try {
            Dao<Asset, Integer> assetDao = helper.getAssetDao();
            DeleteBuilder<Asset, Integer> deleteBuilder = assetDao.deleteBuilder();
            deleteBuilder.where().eq("titleNo", asset.getTitleNo()).and().eq("episodeNo", asset.getEpisodeNo());
            deleteBuilder.delete();
            assetDao.create(asset);
        } catch (Exception e) {
            Logger.warn(e);
        }
    }

    /**
     * Returns null instead of an Observable when the context has been collected, so callers must
     * null-check. The emitted first value is true only when the stored asset matches and the
     * episode directory already holds more than one file.
     */
    public Observable<BiFunctionModel<Boolean, FileDownload>> prepareDownload(final Asset asset) {
        if (contextRef.get() == null) {
            return null;
        }
        return queryAsset(asset.getTitleNo(), asset.getEpisodeNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Asset, Boolean>() {
                    @Override
                    public Boolean apply(Asset storedAsset) {
                        return isSameAsset(storedAsset, asset);
                    }
                })
                .map(new Function<Boolean, FileDownload>() {
                    @Override
                    public FileDownload apply(Boolean append) {
                        FileDownload fileDownload = new FileDownload();
                        fileDownload.setContentsSize(asset.getFilesize());
                        fileDownload.setAppend(append);
                        fileDownload.setDownloadUrl(asset.getDownloadUrl());
                        String fileName = URLUtil.guessFileName(asset.getDownloadUrl(), null, null);
                        String directoryPath = DownloadFileUtils.getEpisodeDirectory(
                                LineWebtoonApplication.instance.getContext(),
                                asset.getTitleNo(), asset.getEpisodeNo()).getAbsolutePath();
                        fileDownload.setDirectoryPath(directoryPath);
                        fileDownload
                                .setSaveFilePath(directoryPath + File.separator + fileName);
                        return fileDownload;
                    }
                })
                .flatMapObservable(new Function<FileDownload, ObservableSource<FileDownload>>() {
                    @Override
                    public ObservableSource<FileDownload> apply(FileDownload fileDownload) {
                        return Observable.just(fileDownload);
                    }
                })
                .map(new Function<FileDownload, BiFunctionModel<Boolean, FileDownload>>() {
                    @Override
                    public BiFunctionModel<Boolean, FileDownload> apply(FileDownload fileDownload) {
                        BiFunctionModel<Boolean, FileDownload> model =
                                new BiFunctionModel<>();
                        // Defaults to false, so a download that cannot append never reports
                        // existing files.
                        model.setFirst(false);
                        if (fileDownload.isAppend()) {
                            model.setFirst(hasDownloadedFiles(fileDownload.getDirectoryPath()));
                        }
                        model.setSecond(fileDownload);
                        return model;
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        replaceAsset(asset);
                    }
                });
    }

}
