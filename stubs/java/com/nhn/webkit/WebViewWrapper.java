// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit and its scrambled
// packages), not served by any registry: only the members InAppWebViewFragment calls, over Android's WebView.
package com.nhn.webkit;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import java.util.Map;

import cb.CustomViewCallback;
import cb.FragmentCallback;
import cb.WebViewListener;

/** The library's handle on one web view: loads pages and passes the host's clients to it. */
public class WebViewWrapper implements ZipFileSource {

    private final InAppWebView webView;
    private WebViewListener listener;
    private FragmentCallback fragmentCallback;
    private CustomViewCallback customViewCallback;

    public WebViewWrapper(Context context) {
        webView = new InAppWebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public View getView() {
        return webView;
    }

    public ViewParent getParent() {
        return webView.getParent();
    }

    public void setWebClient(WebClient client) {
        webView.setWebViewClient(client);
    }

    public void setWebHandler(WebHandler handler) {
        webView.setWebChromeClient(handler);
    }

    public void setWebViewListener(WebViewListener listener) {
        this.listener = listener;
    }

    public void setFragmentCallback(FragmentCallback callback) {
        fragmentCallback = callback;
    }

    public void setCustomViewCallback(CustomViewCallback callback) {
        customViewCallback = callback;
    }

    public void onHideCustomView() {
        if (customViewCallback != null && customViewCallback.isShowing()) {
            customViewCallback.onHideCustomView();
        }
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }

    public void reload() {
        webView.reload();
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void pauseTimers() {
        webView.pauseTimers();
    }

    public void resumeTimers() {
        webView.resumeTimers();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void freeMemory() {
        webView.clearCache(false);
    }

    public void clearCache(boolean includeDiskFiles) {
        webView.clearCache(includeDiskFiles);
    }

    /** Drops the host's callbacks, so a closing page reports nothing more. */
    public void release() {
        listener = null;
        fragmentCallback = null;
        customViewCallback = null;
    }

    public void destroy() {
        webView.destroy();
    }
}
