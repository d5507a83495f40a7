package app.webview;

import android.webkit.SslErrorHandler;

public class SslErrorHandlerAdapter implements com.nhn.webkit.WebSslErrorHandler {
    SslErrorHandler sslHandler;

    public SslErrorHandlerAdapter(SslErrorHandler handler) {
        sslHandler = handler;
    }

    @Override
    public void cancel() {
        // Only cancel is forwarded, which stops the load that hit the SSL error.
        sslHandler.cancel();
    }
}
