package com.naver.linewebtoon.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.UrlHelper;

/**
 * Shows one of the app's web pages (help, terms, privacy, VIP rules, ...) inside the app. The page
 * comes as the "url" extra; the page's own title becomes the screen's title.
 */
public class SettingWebViewActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_LABEL = "label";

    public enum SettingWebViewItems {
        HELP
    }

    private WebView webView;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, SettingWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, String url) {
        context.startActivity(createIntent(context, url));
    }

    public static void openSchema(Context context, String schema) {
        start(context, schema);
    }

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
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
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
        super.onDestroy();
    }
}
