package app.network2;

import androidx.annotation.NonNull;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.common.network.converter.ApiConverterFactory;
import com.naver.linewebtoon.common.network.converter.MixConverterFactory;
import com.naver.linewebtoon.common.network.retrofit.BaseUrlType;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import app.network.BaseUrlInterceptor;
import app.network.CacheInterceptor;
import app.network.ErrorCodeInterceptor;
import app.network.HeaderInterceptor;
import app.network.LoggingInterceptor;
import app.network.ResponseInterceptor;
import app.network.TimeoutInterceptor;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ServiceFactory {
    /**
     * Logging is added as the last network interceptor, after CacheInterceptor, so it sees each
     * request just as it is sent.
     */
    private static final OkHttpClient httpClient = buildHttpClient()
        .addNetworkInterceptor(new LoggingInterceptor())
        .build();
    private static Retrofit retrofitService;

    public static <T> T createService(Class<T> serviceClass) {
        // Built lazily and without locking. Concurrent first calls may each build one, but all of
        // them share the same httpClient.
        if (retrofitService == null) {
            retrofitService = buildRetrofit();
        }
        return retrofitService.create(serviceClass);
    }

    private static OkHttpClient.Builder buildHttpClient() {
        // The connect and read timeouts are 5 seconds each. The disk cache is 10 * 1024 * 1024 =
        // 10,485,760 bytes, stored under filesDir/okhttp.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .connectTimeout(5L, TimeUnit.SECONDS)
            .readTimeout(5L, TimeUnit.SECONDS)
            .cookieJar(LineWebtoonApplication.getCookieJar())
            .cache(new Cache(new File(LineWebtoonApplication.contextHolder.getContext().getFilesDir(), "okhttp"), 10 * 1024 * 1024));

        // Connects directly, ignoring any system proxy setting.
        httpClient.proxy(Proxy.NO_PROXY);

        // Application interceptors run once per call, in the order added. CacheInterceptor runs
        // only when a request actually goes to the network, not on cache hits.
        httpClient.addInterceptor(new BaseUrlInterceptor())
            .addInterceptor(new TimeoutInterceptor())
            .addInterceptor(new ErrorCodeInterceptor())
            .addInterceptor(new ResponseInterceptor())
            .addInterceptor(new HeaderInterceptor())
            .addNetworkInterceptor(new CacheInterceptor());
        return httpClient;
    }

    @NonNull
    private static Retrofit buildRetrofit() {
        return new Retrofit.Builder()
            .client(httpClient)
            .addConverterFactory(ApiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MixConverterFactory.create())
            .baseUrl(BaseUrlType.API.getUrl())
            .build();
    }

    @Deprecated
    public static <T> T getService(Class<T> serviceClass) {
        return createService(serviceClass);
    }

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }
}
