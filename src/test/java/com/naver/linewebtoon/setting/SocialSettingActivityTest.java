/*
 * Stores like sharing as off, saves a login of a given type, and opens SocialSettingActivity. It
 * checks that the sharing row is visible and that the login-type label matches. It then taps the
 * row and pauses, and expects AppPreferences to hold sharing on. setUp points the app at an empty
 * stub, and tearDown clears the login so the next test starts signed out.
 */
package com.naver.linewebtoon.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.session.AppPreferences;
import app.session.UserSession;
import stubserver.StubServer;

/**
 * Sharing likes to the timeline: shown for a sign-in that supports it, and the choice is stored
 * when the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSettingActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, new JsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clearLoginInfo();
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void likeSharingChoiceIsStored() {
        // Starts from off, so the single tap must produce on.
        AppPreferences.getInstance().setLikeSharingEnabled(false);
        // The first argument is the login type; the label assertion below expects the auth_type
        // string matching it.
        UserSession.getInstance().saveLogin("wechat", "user", "neo-1", "1", "nick", true, false);
        ActivityController<SocialSettingActivity> controller = Robolectric.buildActivity(SocialSettingActivity.class).setup();
        SocialSettingActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.share_like_setting).getVisibility());
        assertEquals(activity.getString(R.string.auth_type_wechat), ((TextView) activity.findViewById(R.id.login_type)).getText().toString());

        activity.findViewById(R.id.share_like_setting).performClick();
        // Checked only after pause, the point where the screen stores the choice.
        controller.pause();
        assertTrue(AppPreferences.getInstance().isLikeSharingEnabled());
    }
}
