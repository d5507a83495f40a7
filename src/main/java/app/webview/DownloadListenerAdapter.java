package app.webview;

import android.webkit.DownloadListener;

public class DownloadListenerAdapter implements DownloadListener {

    com.nhn.webkit.WebDownloadListener webDownloadListener;

    public DownloadListenerAdapter(com.nhn.webkit.WebDownloadListener listener) {
        webDownloadListener = listener;
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype,
                                long contentLength) {
        // A null listener means download requests are ignored.
        if (webDownloadListener != null) {
            webDownloadListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    }
}
