package app.callback;

import com.koushikdutta.async.http.AsyncHttpResponse;

/**
 * 网络请求错误回调
 */
public interface ErrorCallback {
    /**
     * Called for a failed request with the exception and the response object that came with it.
     */
    void onError(Exception exc, AsyncHttpResponse response);
}
