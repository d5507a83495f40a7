/*
 * Puts an open-ended Range header on every request, replacing any existing one. With startLength
 * 1024 the header reads bytes=1024-, which asks for everything from byte 1024 onward.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Resumes a partial download: asks the server only for the bytes after those already saved.
 */
public class ResumeInterceptor implements Interceptor {

    private final long startLength;

    public ResumeInterceptor(long startLength) {
        this.startLength = startLength;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Range", "bytes=" + startLength + "-")
                .build());
    }
}
