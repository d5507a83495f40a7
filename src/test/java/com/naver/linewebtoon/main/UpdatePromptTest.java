/*
 * Starts the app against a stub server whose client version is marked forceUpdate and checks the
 * update dialog that appears. The splash screen's first dialog is accepted, MainActivity is built
 * from the intent it then starts, and the main looper is pumped until some other dialog becomes
 * the latest. That dialog must carry the server's title and hide its cancel button. The server
 * property is cleared and the server stopped in finally, so a failed assert does not leave later
 * tests pointed at a dead server.
 */
package com.naver.linewebtoon.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** The update the server's popup list asks for shows when the main screen starts. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {

    @Test
    public void requiredUpdateShowsWithNoCancel() throws Exception {
        // Port 0 lets the stub server take any free port; getUrl then reports where it actually
        // listens.
        StubServer server = StubServer.start(0, JsonParser.parseString("{\"clientVersion\": {\"versionCode\": 300910,"
                + " \"forceUpdate\": true, \"title\": \"新版本\", \"description\": \"修复\", \"size\": \"20MB\"}}").getAsJsonObject());
        // The app reads its server address from this system property, so it has to be set before
        // any activity starts.
        System.setProperty("webtoon.server", server.getUrl());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Dialog privacy = ShadowDialog.getLatestDialog();
            privacy.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
            Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
            // The update check finishes off the main thread, so the loop pumps the looper and
            // sleeps, up to 1500 × 10 ms, about 15 s, until the latest dialog is no longer the
            // privacy one.
            for (int i = 0; i < 1500 && ShadowDialog.getLatestDialog() == privacy; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("新版本", ((TextView) update.findViewById(R.id.dialog_update_title)).getText().toString());
            // A forced update hides cancel, leaving commit as the dialog's only way out.
            assertEquals(View.GONE, update.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        } finally {
            System.clearProperty("webtoon.server");
            server.stop();
        }
    }
}
