// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit and its scrambled
// packages), not served by any registry: only the members InAppWebViewFragment calls, over Android's WebView.
package com.nhn.webkit;

/**
 * Who pauses and resumes the web views' shared JavaScript timers: the timers object (Managed) or
 * each host itself (Controlled).
 */
public class WebViewTimers {

    public enum TimerStatus {
        Managed, Controlled
    }

    public static TimerStatus timerStatus = TimerStatus.Controlled;

    private static final WebViewTimers INSTANCE = new WebViewTimers();

    private WebViewWrapper webView;

    public static WebViewTimers getInstance() {
        return INSTANCE;
    }

    public void setWebView(WebViewWrapper webView) {
        this.webView = webView;
    }

    public boolean isManaged() {
        return timerStatus == TimerStatus.Managed;
    }

    public void onPause(WebViewWrapper web) {
        web.pauseTimers();
    }

    public void onResume(WebViewWrapper web) {
        web.resumeTimers();
    }

    /** The timers pause with the last web view they follow. */
    public void onDestroy(WebViewWrapper web) {
        if (web == webView) {
            web.pauseTimers();
        }
    }
}
