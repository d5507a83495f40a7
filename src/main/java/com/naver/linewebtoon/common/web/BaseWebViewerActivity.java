package com.naver.linewebtoon.common.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.main.MainActivity;

/**
 * Base of the in-app web pages: the subclass reads its URL from the intent (loadFromIntent, which
 * calls loadUrl, or by default the intent data's "url" parameter), sets its layout with a WebView
 * (R.id.web_view) and calls initWebView and initViews. Back goes back in the page's history when
 * navigation is enabled; otherwise it leaves the page, to the main screen when this page is the
 * root of its task.
 */
public abstract class BaseWebViewerActivity extends BaseActivity {

    private static final String STATE_URL = "url";

    protected WebView webView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            loadFromIntent(getIntent());
        }
    }

    protected void loadFromIntent(Intent intent) {
        loadIntentExtras(intent);
    }

    /** Reads the page's URL from the "url" query parameter of the intent's data. */
    protected void loadIntentExtras(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            url = data.getQueryParameter("url");
        } else {
            url = intent.getStringExtra("url");
        }
    }

    protected void restoreState(Bundle savedInstanceState) {
        url = savedInstanceState.getString(STATE_URL);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_URL, url);
    }

    protected void initWebView() {
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                onPageLoadFinished(view, url);
            }
        });
        if (url != null) {
            webView.loadUrl(getWebViewUrl());
        }
    }

    /** The URL the web view opens (the kept one; subclasses may add parameters). */
    protected String getWebViewUrl() {
        return url;
    }

    /** A link the page follows; true when the screen handled it instead of the web view. */
    protected boolean handleUrlLoading(WebView view, String url) {
        return false;
    }

    protected void onPageLoadFinished(WebView view, String url) {
    }

    /** Keeps the URL the page ended on, so it is the one restored. */
    protected void onPageUrlLoaded(String url) {
        this.url = url;
    }

    protected void resumeWebView() {
        if (webView != null) {
            webView.onResume();
        }
    }

    /** Whether the link asks for the account's secret (its "secret" parameter), i.e. a signed-in user. */
    protected boolean isSecretRequired(Uri uri) {
        return uri.getBooleanQueryParameter("secret", false);
    }

    /** Starts the screen; one that needs the account's secret asks a guest to sign in first. */
    protected void launchIntent(Intent intent, boolean secretRequired) {
        if (secretRequired && !com.naver.linewebtoon.auth.LoginManager.isLoggedIn()) {
            com.naver.linewebtoon.auth.LoginManager.requestLogin(this);
            return;
        }
        startActivity(intent);
    }

    protected void initToolbar() {
        initViews();
    }

    /** Loads the kept URL into the web view unless it shows it already. */
    protected void loadWebPage() {
        if (webView != null && url != null && !url.equals(webView.getUrl())) {
            webView.loadUrl(url);
        }
    }

    protected void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /** Keeps the URL and loads it when the web view is there (else initWebView loads it). */
    protected void loadUrl(String url) {
        this.url = url;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    protected String currentUrl() {
        return url;
    }

    protected boolean isNavigationEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (isNavigationEnabled() && webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            onNavigateBack();
        }
    }

    protected void onNavigateBack() {
        finishIfNotTaskRoot();
    }

    /** Leaves the page; as the root of its task it opens the main screen first. */
    protected void finishIfNotTaskRoot() {
        if (isTaskRoot()) {
            Intent home = new Intent(this, MainActivity.class);
            prepareHomeIntent(home);
            startActivity(home);
        }
        finish();
    }

    protected void prepareHomeIntent(Intent intent) {
    }
}
