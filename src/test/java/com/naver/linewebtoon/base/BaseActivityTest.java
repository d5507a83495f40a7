/*
 * Builds real screens under Robolectric to check behaviour that every screen gets from its base.
 * The app is pointed at a local StubServer through the webtoon.server system property. setUp seeds
 * the server with one paste code, AB12, for title 7. tearDown clears the login and the property
 * and stops the server, so each test starts from the same state. Background results are awaited by
 * repeated idle steps, with a cap on the count so a missing result fails an assertion instead of
 * hanging.
 */
package com.naver.linewebtoon.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.web.CollectionDetailActivity;
import com.naver.linewebtoon.common.web.WebViewerActivity;
import com.naver.linewebtoon.setting.SettingActivity;
import com.naver.linewebtoon.splash.SplashActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.session.AppPreferences;
import app.session.UserSession;
import i4.SdkInitializer;
import stubserver.StubServer;

/** What every screen does on its base: privacy consent, link tracking, copied paste codes, the log-off overlay. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The pasteCodes entry is what copiedPasteCodeShowsItsTitle looks up, and its synopsis is
        // the text the dialog must show.
        server = StubServer.start(0, JsonParser.parseString("{\"pasteCodes\": {\"AB12\":"
                + " {\"titleNo\": 7, \"titleName\": \"Paste Title\", \"synopsis\": \"A story\"}}}").getAsJsonObject());
        // Points the app's requests at this test's server; tearDown removes the property again.
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        // The session is a singleton, so a login saved by one test would otherwise carry into the
        // next.
        UserSession.getInstance().clearLoginInfo();
        System.clearProperty("webtoon.server");
        server.stop();
    }

    /**
     * One wait step: advances the main looper's clock by 20 ms so posted and delayed work runs,
     * then sleeps 10 ms of real time so background threads can post their results. Callers repeat
     * it up to a cap.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(10);
    }

    @Test
    public void firstStartByLinkAsksPrivacyConsentBeforeTheSdks() {
        // Consent starts out not given, so this first launch by link must show the privacy dialog.
        assertFalse(AppPreferences.getInstance().isShowPrivatePolicyNew());
        // The link carries a campaign parameter and a source parameter; the assertions below check
        // that both are picked up once consent is given.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), CollectionDetailActivity.class)
                .setData(Uri.parse("linewebtoon://collection?collectionNo=12&utm_campaign=spring&re_source=toutiao"));
        Robolectric.buildActivity(CollectionDetailActivity.class, link).setup();

        // The privacy dialog is taken as the most recently shown dialog and recognised by its
        // title text.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.privacy_title),
                ((TextView) privacy.findViewById(R.id.dialog_update_title)).getText().toString());
        // The SDK start and the stored campaign are checked only after this click, because
        // accepting consent is what must trigger them.
        privacy.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        assertTrue(AppPreferences.getInstance().isShowPrivatePolicyNew());
        assertTrue(SdkInitializer.isStarted());
        assertEquals("spring", AppPreferences.getInstance().getLaunchCampaign());
        // the link's source goes to the tracker (the SensorsData SDK)
        String last = null;
        // Keeps the last event whose name starts with "ReStart ", so the most recent launch
        // decides the result.
        for (String event : SensorsDataAPI.sharedInstance().getTrackedEvents()) {
            last = event.startsWith("ReStart ") ? event : last;
        }
        assertTrue(last, last.contains("\"re_source\":\"toutiao\""));
    }

    @Test
    public void linkPopupOpensOnlyThePagesOfTheAppsServer() {
        // Consent is marked as given so that no privacy dialog gets in the way.
        AppPreferences.getInstance().setShowPrivatePolicyNew(true);
        // A popup on the test server's own address opens as given. A popup on any other host
        // starts no web viewer, so the helper returns null.
        assertEquals(server.getUrl() + "event/spring", popupOpenedBy(server.getUrl() + "event/spring"));
        assertEquals(null, popupOpenedBy("https://other.example/event/spring"));
    }

    /** The page a settings link with this popup opens in the in-app web viewer (null: none). */
    private static String popupOpenedBy(String popup) {
        // The popup URL is encoded so that its own slashes and colon stay inside the single popup
        // parameter.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .setData(Uri.parse("linewebtoon://setting?popup=" + Uri.encode(popup)));
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, link).setup().get();
        // Walks every activity the settings screen started, skips the others, and takes the URL
        // from the first web-viewer intent.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (WebViewerActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next.getStringExtra(WebViewerActivity.EXTRA_URL);
            }
        }
        return null;
    }

    @Test
    public void copiedPasteCodeShowsItsTitle() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // a launcher that an earlier test in this JVM finished was never destroyed: it is not showing
        java.lang.reflect.Field splash = SplashActivity.class.getDeclaredField("splashShowing");
        splash.setAccessible(true);
        splash.set(null, false);
        AppPreferences.getInstance().setShowPrivatePolicyNew(true);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The code AB12 sits inside other text, between two identical markers; the app must pick
        // it out and find the server's entry for it.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "Read it! !@#$AB12!@#$"));

        // The paste check needs a server round trip, so the dialog is polled for up to 300 wait
        // steps.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        DialogFragment dialog = null;
        for (int i = 0; i < 300 && dialog == null; i++) {
            idle();
            dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MarketPasteCodeDialog");
        }
        assertNotNull(dialog);
        // One more wait step so the dialog's text is filled in after the fragment has been found.
        idle();
        assertEquals("A story", ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString());
        // Once the code has been shown, the app records that and replaces the clip with empty
        // text.
        assertTrue(AppPreferences.getInstance().isPasteCodeShown());
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void wechatLogOffAnswerCoversTheScreenAndSignsOut() throws Exception {
        AppPreferences.getInstance().setShowPrivatePolicyNew(true);
        // The login is saved with an empty nickname, and the server has no member for it.
        UserSession.getInstance().saveLogin("wechat", "user", "neo-1", "1", "", true, false);
        AppPreferences.getInstance().setNickname("");
        // the server knows no member: its member info answers 1005 (the WeChat account was logged off)
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // tipsView is set once the screen has handled the member-info reply; it is polled for up
        // to 300 wait steps.
        for (int i = 0; i < 300 && activity.tipsView == null; i++) {
            idle();
        }
        assertNotNull(activity.tipsView);
        assertEquals("not logged in", ((TextView) activity.tipsView.findViewById(R.id.wx_log_off_tips)).getText().toString());
        assertEquals(View.VISIBLE, activity.tipsView.findViewById(R.id.wx_log_off_close).getVisibility());
        assertFalse(LoginManager.isLoggedIn());
        // Back while the overlay covers the screen must not finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
