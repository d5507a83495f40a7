/*
 * Every static opener ends in createIntent, which puts the address under EXTRA_URL; the key-based
 * openers first turn a resource id into an address with UrlHelper. onCreate builds the web view
 * and the handler list. The same handleUrl decides both the start address and every later
 * navigation, so a start address taken by a handler closes the screen at once. Back steps through
 * the page history before leaving, and onDestroy tears down the web view and the chrome client.
 */
package com.naver.linewebtoon.setting;

import android.content.Context;
import android.content.Intent;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.nhn.webkit.InAppWebView;
import com.nhn.webkit.j_2;

import java.util.ArrayList;
import java.util.List;

import app.webview.InAppChromeClient;
import browser.ExternalSchemeUrlHandler;
import browser.ServiceHostUrlHandler;
import listener.IconTitleListener;

/**
 * Shows one of the app's web pages (help, terms, privacy, VIP rules, ...) inside the app. The page
 * comes as the "url" extra; the page's own title becomes the screen's title. The page shows in the
 * in-app web view with its chrome client (page dialogs, file chooser); URLs go through the URL
 * handlers first: a scheme that is no web URL goes to another app by an intent, a service-host
 * URL loads in the page.
 */
public class SettingWebViewActivity extends AppCompatActivity implements j_2.a {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_LABEL = "label";

    public enum SettingWebViewItems {
        HELP
    }

    private InAppWebView webView;
    private InAppChromeClient chromeClient;
    private final List<j_2> urlHandlers = new ArrayList<>();

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, SettingWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK or the platform throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, String url) {
        context.startActivity(createIntent(context, url));
    }

    /**
     * The scheme goes in as the URL, so onCreate offers it to the handlers before anything loads.
     */
    public static void openSchema(Context context, String schema) {
        start(context, schema);
    }

    /**
     * key is a resource id that UrlHelper.getUrl turns into an address. The openers below differ
     * only in the key, and some share one, e.g. openPrivacy and openPrivacyPolicy both use
     * account_url_privacy.
     */
    private static void open(Context context, int key) {
        start(context, UrlHelper.getUrl(key));
    }

    public static void startHelpPage(Context context) {
        open(context, R.id.account_url_month_ticket_help);
    }

    public static void startAcquireTicket(Context context) {
        open(context, R.id.account_url_acquire_ticket);
    }

    public static void openPrivacy(Context context) {
        open(context, R.id.account_url_privacy);
    }

    public static void openPrivacyPolicy(Context context) {
        open(context, R.id.account_url_privacy);
    }

    public static void openProvision(Context context) {
        open(context, R.id.account_url_provision);
    }

    public static void openTermsOfService(Context context) {
        open(context, R.id.account_url_provision);
    }

    public static void openChildren(Context context) {
        open(context, R.id.account_url_children);
    }

    public static void openVip(Context context) {
        open(context, R.id.account_url_vip);
    }

    public static void openVipSeries(Context context) {
        open(context, R.id.account_url_vip_series);
    }

    public static void openVipAgreement(Context context) {
        open(context, R.id.account_url_vip_agreement);
    }

    public static void openVipSeriesAgreement(Context context) {
        open(context, R.id.account_url_vip_series_agreement);
    }

    public static void openServiceAgreement(Context context) {
        open(context, R.id.account_url_service_agreement);
    }

    public static void openAutoRenewAgreement(Context context) {
        open(context, R.id.account_url_auto_renew_agreement);
    }

    public static void openVipHelp(Context context) {
        open(context, R.id.account_url_vip_help);
    }

    /**
     * getUrl gets the benefit number as a second argument, 1 to 3 for the three openers, so one
     * key serves three pages.
     */
    public static void openVipBenefitFirst(Context context) {
        start(context, UrlHelper.getUrl(R.id.account_url_vip_benefit, 1));
    }

    public static void openVipBenefitSecond(Context context) {
        start(context, UrlHelper.getUrl(R.id.account_url_vip_benefit, 2));
    }

    public static void openVipBenefitThird(Context context) {
        start(context, UrlHelper.getUrl(R.id.account_url_vip_benefit, 3));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new InAppWebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Order matters: handleUrl asks ExternalSchemeUrlHandler before ServiceHostUrlHandler and
        // stops at the first one that takes the URL.
        urlHandlers.add(new ExternalSchemeUrlHandler(this));
        urlHandlers.add(new ServiceHostUrlHandler());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }
        });
        chromeClient = new InAppChromeClient(this);
        chromeClient.attachFragment(null);
        // The icon and touch-icon callbacks are left empty, so only the title reaches the screen.
        chromeClient.iconTitleListener = new IconTitleListener() {
            @Override
            public void onReceivedIcon(InAppWebView view, Bitmap icon) {
            }

            @Override
            public void onReceivedTitle(InAppWebView view, String title) {
                setTitle(title);
            }

            @Override
            public void onReceivedTouchIconUrl(InAppWebView view, String url, boolean precomposed) {
            }
        };
        webView.setWebChromeClient(chromeClient);
        // A missing extra gives null, which skips the handlers and goes straight to loadUrl.
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null && handleUrl(url)) {
            // The URL went to another app: there is no page to show.
            finish();
        } else {
            webView.loadUrl(url);
        }
    }

    /** Asks the URL handlers in turn; true when one of them handled the URL and the page must not load it. */
    private boolean handleUrl(String url) {
        for (j_2 handler : urlHandlers) {
            // && short-circuits, so e runs only for a handler whose d returned true. When e
            // returns false, the next handler gets its turn.
            if (handler.d(url) && handler.e(webView, url, null)) {
                return true;
            }
        }
        // No handler took the URL, so the caller lets the web view load it.
        return false;
    }

    @Override
    public Activity I0() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the chrome client, so a request it made, such as the file
        // chooser, can complete.
        chromeClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history, e.g. from help to an article and back to help; only
        // on the first page does it close the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        if (chromeClient != null) {
            chromeClient.detachContext();
        }
        super.onDestroy();
    }
}
