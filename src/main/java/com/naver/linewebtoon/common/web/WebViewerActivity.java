package com.naver.linewebtoon.common.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;

/** The in-app web page: shows the given URL. */
public class WebViewerActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_BAR_DISPLAY = "barDisplay";
    public static final String EXTRA_CONTAIN_SHARE = "containShare";

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewerActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The page with the link's options: whether the page's title bar is shown and whether it may
     * be shared (kept in the intent as "barDisplay" and "containShare").
     */
    public static Intent createIntent(Context context, String url, boolean barDisplay, boolean containShare) {
        Intent intent = createIntent(context, url);
        intent.putExtra(EXTRA_BAR_DISPLAY, barDisplay);
        intent.putExtra(EXTRA_CONTAIN_SHARE, containShare);
        return intent;
    }

    /** The page of a banner or promotion link: the URL that closes it, whether the app's parameters are added, full screen (kept in the intent). */
    public static Intent createIntent(Context context, String url, String closeUrl, boolean applyParams, boolean fullScreen) {
        return createIntent(context, url).putExtra("closeUrl", closeUrl).putExtra("applyParams", applyParams).putExtra("fullScreen", fullScreen);
    }

    public static void open(Context context, String url) {
        context.startActivity(createIntent(context, url));
    }

    public static void launch(Context context, String url) {
        open(context, url);
    }

    /** Opens the page; the title page's notice passes whether to offer sharing and show the title bar, which this page keeps with its intent. */
    public static void launch(Context context, String url, boolean share, boolean barDisplay) {
        context.startActivity(createIntent(context, url).putExtra("share", share).putExtra("barDisplay", barDisplay));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_viewer_activity);
        WebView webView = findViewById(R.id.web_viewer);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
