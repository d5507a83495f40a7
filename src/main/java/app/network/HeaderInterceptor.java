/*
 * Rebuilds every outgoing request so that LineWebtoonApplication.userAgent becomes its User-Agent,
 * replacing any value already set. While that field is null, the request goes out unchanged.
 */
package app.network;

import com.naver.linewebtoon.LineWebtoonApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app's User-Agent with each Retrofit call, as the Volley requests do.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (LineWebtoonApplication.userAgent != null) {
            builder.header("User-Agent", LineWebtoonApplication.userAgent);
        }
        return chain.proceed(builder.build());
    }
}
