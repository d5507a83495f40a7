// Stand-in for the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls, over Android's WebView.
package com.nhn.webkit;

public interface WebDownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
