package com.naver.linewebtoon.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Home tab -> the benefit menu's tab: its page lists the benefit modules with their titles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeBenefitMenuTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, JsonParser.parseString("{\"homeMenus\":["
                + "{\"id\":1,\"name\":\"推荐\",\"type\":\"RECOMMEND\",\"hotWords\":\"Sample\"},"
                + "{\"id\":-1,\"name\":\"福利\",\"type\":\"BENEFITS\",\"hotWords\":\"Sample\"}],"
                + "\"benefitModules\":[{\"type\":2,\"name\":\"Daily sign-in\",\"day\":3,\"totalBeanCount\":30,\"remainCount\":4},"
                + "{\"type\":4,\"moduleName\":\"Seven days free\",\"titleList\":["
                + "{\"titleNo\":5,\"title\":\"Free Title\",\"thumbnail\":\"images/t5.png\",\"freeCount\":7}]}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void benefitTabShowsItsModules() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View tab = waitForText(main, "福利");
        assertNotNull(tab);
        ((View) tab.getParent()).performClick();
        assertNotNull(waitForText(main, "Free Title"));
        assertNotNull(waitForText(main, "Seven days free"));
        assertNotNull(waitForText(main, "7话免费"));
        assertNotNull(waitForText(main, "Daily sign-in"));
    }

    private static View waitForText(MainActivity main, String text) throws InterruptedException {
        View found = null;
        for (int i = 0; i < 200 && found == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            found = findText(main.getWindow().getDecorView(), text);
        }
        return found;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
