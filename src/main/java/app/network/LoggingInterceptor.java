/*
 * Times each call from hand-off to response with System.nanoTime and writes the method, URL,
 * status and milliseconds to the debug log. The division drops fractions, so 3,700,000 ns shows as
 * 3 ms. A call that throws is not logged, because the exception leaves before Log.d runs.
 */
package app.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request as it goes to the network, with its answer code and time taken.
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "LoggingInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code()
                + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
        return response;
    }
}
