package download;

import android.text.TextUtils;

import com.naver.linewebtoon.common.model.BiFunctionModel;
import com.naver.linewebtoon.common.network.file.FileDownload;
import com.naver.linewebtoon.common.util.DownloadFileUtils;

import app.network.HeaderInterceptor;
import app.network.ResumeInterceptor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import okhttp3.Call;
import okhttp3.OkHttpClient.Builder;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

/**
 * Downloads a file with OkHttp, optionally resuming from the length already saved on disk, and
 * emits progress after each chunk.
 */
public class FileDownloader {

    private static Builder createClient() {
        Builder builder = new Builder();
        long timeout = 30;
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor());
        return builder;
    }

    /**
     * @param fileDownload Resume를 사용하려면 해당 경로에 저장된 파일이 있는지 확인해야한다.
     */
    public static Observable<FileDownload> download(final FileDownload fileDownload) {
        final String saveFilePath = fileDownload.getSaveFilePath();
        if (TextUtils.isEmpty(saveFilePath)) {
            return Observable.error(new FileNotFoundException());
        }

        // Lengths are emitted only when this download should run. A complete appendable file, with
        // saved length at least the contents size, is filtered out, so the stream completes with
        // no items.
        return fileLengthObservable(fileDownload)
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long fileLength) {
                        // 파일 이어 받기 미사용
                        if (!fileDownload.isAppend()) {
                            return true;
                        }
                        // 파일이 없음
                        if (fileLength == 0) {
                            return true;
                        }
                        // 비교할 파일 사이즈가 없다?
                        if (fileDownload.getContentsSize() == 0) {
                            return true;
                        }

                        return !(fileDownload.isAppend() && fileLength >= fileDownload.getContentsSize());
                    }
                })
                .flatMap(new Function<Long, ObservableSource<BiFunctionModel<Builder, Long>>>() {
                    @Override
                    public ObservableSource<BiFunctionModel<Builder, Long>> apply(Long fileLength) {
                        Builder builder = createClient();
                        // Resume is used only when there is a saved length, a known contents size
                        // and append is set. Otherwise the length is reset to 0 so progress counts
                        // from the start.
                        if (fileLength != 0 && fileDownload.getContentsSize() != 0 && fileDownload.isAppend()) {
                            Logger.debug("File Downloading From Resume");
                            builder.addInterceptor(new ResumeInterceptor(fileLength));
                        } else {
                            Logger.debug("File Downloading From 0");
                            fileLength = 0L;
                        }
                        return Observable.just(new BiFunctionModel<>(builder, fileLength));
                    }
                })
                .flatMap(new Function<BiFunctionModel<Builder, Long>, ObservableSource<FileDownload>>() {
                    @Override
                    public ObservableSource<FileDownload> apply(BiFunctionModel<Builder, Long> builderModel) {
                        return Observable.create(new ObservableOnSubscribe<FileDownload>() {
                            @Override
                            public void subscribe(final ObservableEmitter<FileDownload> emitter) throws Exception {
                                InputStream inputStream = null;
                                OutputStream outputStream = null;
                                try {
                                    Builder builder = builderModel.getFirst();
                                    Long fileLength = builderModel.getSecond();

                                    Request request = new Request.Builder().
                                            url(fileDownload.getUrl())
                                            .tag(saveFilePath)
                                            .build();
                                    final Call call = builder.build().newCall(request);
                                    // A null body completes the stream without any progress or
                                    // error.
                                    Response response = call.execute();
                                    if (!response.isSuccessful()) {
                                        response.close();
                                        throw new IOException("HTTP " + response.code());
                                    }
                                    if (fileLength > 0 && response.code() != 206) {
                                        fileLength = 0L;
                                    }
                                    ResponseBody body = response.body();
                                    if (body == null) {
                                        emitter.onComplete();
                                        return;
                                    }
                                    // Disposing cancels the HTTP call, which makes the blocked
                                    // read fail; the catch then skips onError because the emitter
                                    // is already disposed.
                                    emitter.setDisposable(new MainThreadDisposable() {
                                        @Override
                                        protected void onDispose() {
                                            Logger.debug("File Downloading disposed");
                                            call.cancel();
                                        }
                                    });
                                    inputStream = new BufferedInputStream(body.byteStream());

                                    File file = new File(saveFilePath);
                                    createParentDirs(file);
                                    // Append mode matches the resume decision: a positive start
                                    // length means the server was asked for the remainder.
                                    outputStream = new FileOutputStream(file, (fileLength > 0) && fileDownload.isAppend());

                                    // The same progress object is reused and re-emitted for every
                                    // chunk, so subscribers see its latest state, not a snapshot.
                                    // For example, a start of 500 plus a chunk of 1024 reports
                                    // 1524.
                                    FileDownload file2 = new FileDownload();
                                    file2.setContentsSize(fileDownload.getContentsSize());

                                    byte data[] = new byte[1024];
                                    int count;
                                    while ((count = inputStream.read(data)) != -1) {
                                        fileLength += count;
                                        outputStream.write(data, 0, count);
                                        Logger.debug("File Downloaded:%s / Total:%s", String.valueOf(fileLength), String.valueOf(fileDownload.getContentsSize()));
                                        file2.setDownloadedSize(fileLength);
                                        emitter.onNext(file2);
                                    }
                                    emitter.onComplete();
                                } catch (Exception e) {
                                    Logger.warn(e);
                                    if (!emitter.isDisposed()) {
                                        emitter.onError(e);
                                    }
                                } finally {
                                    Util.closeQuietly(inputStream);
                                    Util.closeQuietly(outputStream);
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                });
    }

    // 파일 이어받기를 위해 파일의 존재유무와 길이를 반환
    private static Observable<Long> fileLengthObservable(final FileDownload fileDownload) {
        // Returns 0 when the file is missing or the contents size is unknown, which turns resuming
        // off downstream.
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                final File file = new File(fileDownload.getSaveFilePath());

                if (file.exists() && fileDownload.getContentsSize() != 0) {
                    return file.length();
                }

                return 0L;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Assumes the absolute path contains a separator. lastIndexOf returning -1 would make
     * substring throw.
     */
    private static void createParentDirs(File file) {
        String path = file.getAbsolutePath();

        String parent = path.substring(0, path.lastIndexOf(File.separator));
        DownloadFileUtils.createDirectories(parent);
    }

}
