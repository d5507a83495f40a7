package app.webview;

import android.webkit.HttpAuthHandler;

/**
 * Keeps the platform auth handler so it can be passed on where the library type is expected.
 */
public class HttpAuthHandlerAdapter implements com.nhn.webkit.WebHttpAuthHandler {

    HttpAuthHandler httpAuthHandler;

    public HttpAuthHandlerAdapter(HttpAuthHandler handler) {
        this.httpAuthHandler = handler;
    }
}
