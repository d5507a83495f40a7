/*
 * Builds the multipart form and a fresh OkHttp client inside a callable, so nothing runs until the
 * Observable is subscribed and each subscription uploads again. The blocking call runs on the io
 * scheduler, and the result or error arrives on the main thread. Gson reads the answer straight
 * from the response body stream.
 */
package com.naver.linewebtoon.common.network.upload;

import com.google.gson.Gson;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.WebtoonizationFailException;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.WebtoonizationResult;
import com.naver.linewebtoon.common.network.UrlHelper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.network.HeaderInterceptor;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the webtoonizer's three cuts of the reader's photo (eyes, face, face outline) to the
 * webtoonizer server, which answers where to download the drawn parts. Runs off the main thread
 * and answers on it; a failed upload or an answer without parts is a WebtoonizationFailException.
 */
public class FileUploader {

    /**
     * The content type given to all three parts.
     */
    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    public static Observable<WebtoonizationResult> upload(final File eye, final File face, final File faceLine) {
        return Observable.fromCallable(new Callable<WebtoonizationResult>() {
            @Override
            public WebtoonizationResult call() throws IOException {
                // The part names eye, face and faceLine and their file names are what the form
                // sends; a missing file fails when the body is written, as an IOException that
                // reaches onError.
                RequestBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("eye", "eye.jpg", RequestBody.create(eye, JPEG))
                        .addFormDataPart("face", "face.jpg", RequestBody.create(face, JPEG))
                        .addFormDataPart("faceLine", "faceline.jpg", RequestBody.create(faceLine, JPEG))
                        .build();
                // Each upload gets its own client with 10 seconds to connect and 30 seconds per
                // read, and HeaderInterceptor runs on the request.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .addInterceptor(new HeaderInterceptor())
                        .build();
                Request request = new Request.Builder().url(UrlHelper.getUrl(R.id.api_meet_webtoonize)).post(body).build();
                // try-with-resources closes the response on every path, the throw included, so the
                // connection is released.
                try (Response response = client.newCall(request).execute()) {
                    // A null body gives a null result, which the check below turns into a failure;
                    // a body that isn't JSON makes Gson throw first, so that error reaches onError
                    // instead.
                    WebtoonizationResult result = response.body() == null ? null
                            : new Gson().fromJson(response.body().charStream(), WebtoonizationResult.class);
                    // Fails when the status is outside 200 to 299, the answer is empty, or neither
                    // data nor paths is set, since either one is enough; the exception is given
                    // the parsed result, possibly null, and a cause such as "webtoonization
                    // failed: 500".
                    if (!response.isSuccessful() || result == null || (result.data == null && result.paths == null)) {
                        throw new WebtoonizationFailException(result, new IOException("webtoonization failed: " + response.code()));
                    }
                    return result;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
