/*
 * Robolectric tests for the in-app web page activity. Each test builds the activity from an intent
 * made by that class's own static helpers and takes the WebView as the first child of the content
 * view. It then checks what that view was asked to load or how its clients answer. The clients are
 * reached through the WebView's shadow, so calls to shouldOverrideUrlLoading and onShowCustomView
 * run directly, without a real browser engine. Activities the page starts are read back from the
 * shadow's queue of started intents, in the order they were started.
 */
package com.naver.linewebtoon.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's web pages open inside the app, at their path on the server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingWebViewActivityTest {

    @Test
    public void privacyPageOpensInsideTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        SettingWebViewActivity.openPrivacy(app);
        // The intent openPrivacy started on the application is read back here and then fed to
        // buildActivity, so the page receives exactly the extras the helper put in.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingWebViewActivity.class.getName(), started.getComponent().getClassName());

        // setup() drives the activity through create, start, resume and visible, so the page has
        // already issued its load before the WebView is inspected.
        SettingWebViewActivity activity = Robolectric.buildActivity(SettingWebViewActivity.class, started).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The cast assumes the WebView is the content view itself, the first child of
        // android.R.id.content; any other layout makes it fail.
        WebView webView = (WebView) content.getChildAt(0);
        // The expected URL is the api_server string resource with the privacy path appended
        // directly, so the assertion only holds when that resource ends in a slash.
        assertEquals(app.getString(com.naver.linewebtoon.cn.R.string.api_server) + "app/policy/privacy",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void externalSchemeGoesToAnotherAppAndServiceHostLoadsInThePage() {
        Application app = RuntimeEnvironment.getApplication();
        SettingWebViewActivity activity = Robolectric.buildActivity(SettingWebViewActivity.class,
                SettingWebViewActivity.createIntent(app, "http://127.0.0.1/app/help")).setup().get();
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A true return means the client handled the link itself instead of letting the WebView
        // load it; here it does so by starting an ACTION_VIEW intent carrying the market URI.
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=com.example"));
        Intent external = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals(Uri.parse("market://details?id=com.example"), external.getData());

        // False means the WebView loads the http link in place. The market intent was already
        // taken off the queue above, so a null here proves nothing new was started for this link.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://cc.portal.example/event"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void telLinkOnADeviceWithoutTelephonyGoesToAnotherApp() {
        SettingWebViewActivity activity = Robolectric.buildActivity(SettingWebViewActivity.class,
                SettingWebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1/app/help")).setup().get();
        // Both the telephony feature and the phone type are changed after setup(), so this path
        // relies on the client reading them when the link is clicked.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false);
        shadowOf(activity.getSystemService(TelephonyManager.class)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        // With no phone hardware, the tel: link is still handed to another app as an ACTION_VIEW
        // intent with the number as its data, and the client reports it as handled.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:4001234567"));
        Intent external = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals(Uri.parse("tel:4001234567"), external.getData());
    }

    @Test
    public void fullScreenVideoShowsThePagesView() {
        SettingWebViewActivity activity = Robolectric.buildActivity(SettingWebViewActivity.class,
                SettingWebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1/app/help")).setup().get();
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The video view has no parent yet, so isAttachedToWindow only turns true if the chrome
        // client adds it to the page's window. The empty callback is fine because full screen is
        // never left.
        FrameLayout video = new FrameLayout(activity);
        shadowOf(webView).getWebChromeClient().onShowCustomView(video, () -> { });
        assertTrue(video.isAttachedToWindow());
    }
}
