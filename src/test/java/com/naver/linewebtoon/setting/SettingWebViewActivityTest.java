package com.naver.linewebtoon.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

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
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingWebViewActivity.class.getName(), started.getComponent().getClassName());

        SettingWebViewActivity activity = Robolectric.buildActivity(SettingWebViewActivity.class, started).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        WebView webView = (WebView) content.getChildAt(0);
        assertEquals(app.getString(com.naver.linewebtoon.cn.R.string.api_server) + "app/policy/privacy",
                shadowOf(webView).getLastLoadedUrl());
    }
}
