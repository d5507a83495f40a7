/*
 * Creates a JavaScript-enabled web view in onCreateView that loads the address c1 took from the
 * intent, and mirrors its load progress on the bar O. c1 must run before onCreateView, because url
 * is read only when the view is created; without it, no page loads.
 */
package com.nhn.android.navernotice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * The page of NaverNoticeBrowser: a web view with the notice's address (the intent's data), its
 * load progress in O. The browser sets O and G (the close-option bar) and reads H (the mode extra;
 * 2 for a notice), T (the "eventtype" extra) and S (the "closeOption" extra) that c1 takes from the
 * intent. Field names as NaverNoticeBrowser uses them.
 */
public class NaverNoticeWebViewFragment extends Fragment {

    public ProgressBar O;
    public ViewGroup G;
    public int H;
    public boolean T;
    public String S;
    private String url;

    /**
     * When extras are missing, H falls back to 0, T to false and S to null.
     */
    public void c1(Intent intent) {
        url = intent.getDataString();
        H = intent.getIntExtra("mode", 0);
        T = intent.getBooleanExtra("eventtype", false);
        S = intent.getStringExtra("closeOption");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links that are followed inside this view instead of passing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress is shown only once the bar has been assigned; until then, updates are
                // dropped.
                if (O != null) {
                    O.setProgress(progress);
                    // The bar stays visible below 100, for example at 40, and is hidden when
                    // loading completes.
                    O.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
                }
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
