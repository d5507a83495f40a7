/*
 * Each test starts an empty stub server, initialises the NeoId SDK with a stored access token, and
 * saves a phone login for "Reader" with e-mail supported. SettingActivity opens lazily on the
 * first fragment() call, so tests can seed stub objects such as member and emailAlarmInfo first.
 * tapRow clicks a row by preference key and returns the Intent it started, which the test builds
 * into the target activity. pause then resume on the settings stands for coming back from that
 * screen, making the settings show the new state. tearDown clears the login, the token, the
 * property and the server.
 */
package com.naver.linewebtoon.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.naver.linewebtoon.auth.LoginAccountActivity;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.auth.NeoIdInitializer;
import com.naver.linewebtoon.cn.R;
import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdPreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.session.AppPreferences;
import app.session.UserSession;
import stubserver.StubServer;

/**
 * The settings' account rows for a signed-in member: the account manager (whose sign-out ends the
 * session), the nickname, the e-mail address (sent to the server), the app version and the terms
 * page, each opened from its row; e-mail switches are sent when the settings close.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingAccountTest {

    private StubServer server;
    /**
     * Null until fragment() first builds it, so a test can fill the stub before the settings
     * screen loads anything.
     */
    private ActivityController<SettingActivity> settings;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, new JsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        Application app = RuntimeEnvironment.getApplication();
        NeoIdInitializer.ensureInit(app);
        new NeoIdPreferenceManager(app).setNeoIdAccessToken("token-1");
        // The saved user name "13800000000" and nickname "Reader" are what the account screen and
        // the nickname editor are expected to show below.
        UserSession.getInstance().saveLogin("phone", "13800000000", "neo1", "u1", "Reader", true, false);
        AppPreferences.getInstance().setEmailSupported(true);
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clearLoginInfo();
        NeoIdSdkManager.deleteToken();
        System.clearProperty("webtoon.server");
        server.stop();
    }

    /** The settings screen, opened on first use. */
    private PreferenceFragment fragment() {
        // Builds and sets up the activity once per test; later calls reuse the same controller, so
        // pause and resume act on the screen fragment() returns.
        if (settings == null) {
            settings = Robolectric.buildActivity(SettingActivity.class).setup();
        }
        // The settings fragment sits in R.id.content; the cast expects a PreferenceFragment there.
        return (PreferenceFragment) settings.get().getFragmentManager().findFragmentById(R.id.content);
    }

    /** Taps the settings row of this key, as a user does, and returns the screen it started. */
    private Intent tapRow(String key) {
        PreferenceFragment fragment = fragment();
        ListView list = fragment.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        // Finds the row by identity with the keyed preference and clicks it through the list, the
        // way a tap reaches a preference and starts its screen.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == fragment.findPreference(key)) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
            }
        }
        // Idles so work posted by the click runs before the started activity is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity consumes the recorded intent and returns null when the row
        // started nothing.
        return shadowOf(settings.get()).getNextStartedActivity();
    }

    @Test
    public void accountRowOpensTheAccountManagerWhichSignsOut() throws Exception {
        // Seeded before fragment() is first called in the wait below, so the first load already
        // sees the member and the address.
        server.object("member").addProperty("nickname", "Reader");
        server.object("emailAlarmInfo").addProperty("email", "reader@example.cn");
        // Seeing the address as the e-mail row's title means the server's data has reached the
        // settings.
        waitFor(() -> "reader@example.cn".equals(String.valueOf(fragment().findPreference("email").getTitle())));
        Intent intent = tapRow("userInfo");
        assertEquals(LoginAccountActivity.class.getName(), intent.getComponent().getClassName());
        LoginAccountActivity account = Robolectric.buildActivity(LoginAccountActivity.class, intent).setup().get();
        assertEquals("Reader", ((TextView) account.findViewById(R.id.account_nickname)).getText().toString());
        assertEquals("13800000000", ((TextView) account.findViewById(R.id.account_username)).getText().toString());

        account.findViewById(R.id.login_account_logout_btn).performClick();
        assertFalse(LoginManager.isLoggedIn());
        assertTrue(account.isFinishing());

        // back in the settings: signed out there too, and on the server
        settings.pause().resume();
        // After the refresh, the account row's title falls back to the login label and the e-mail
        // row is removed from the screen.
        assertEquals(settings.get().getString(R.string.login), fragment().findPreference("userInfo").getTitle().toString());
        assertNull(fragment().findPreference("email"));
        // Polls until the stub has no member object, showing that the sign-out reached the server
        // too.
        waitFor(() -> !server.data().has("member"));
    }

    @Test
    public void nicknameEditedFromItsRowShowsThere() {
        Intent intent = tapRow("webtoonNickname");
        assertEquals(EditNicknameActivity.class.getName(), intent.getComponent().getClassName());
        Activity edit = Robolectric.buildActivity(EditNicknameActivity.class, intent).setup().get();
        EditText input = edit.findViewById(R.id.account_edit_input);
        // The editor opens with the nickname saved in setUp.
        assertEquals("Reader", input.getText().toString());
        input.setText("追漫人");
        edit.findViewById(R.id.account_edit_save).performClick();
        assertTrue(edit.isFinishing());

        settings.pause().resume();
        assertEquals("追漫人", fragment().findPreference("webtoonNickname").getTitle().toString());
    }

    @Test
    public void emailRowSendsOnlyAWellFormedAddress() throws Exception {
        Intent intent = tapRow("email");
        assertEquals(EmailSettingActivity.class.getName(), intent.getComponent().getClassName());
        Activity edit = Robolectric.buildActivity(EmailSettingActivity.class, intent).setup().get();
        EditText input = edit.findViewById(R.id.account_edit_input);
        // "reader@" has no domain, so saving must be refused and the editor kept open.
        input.setText("reader@");
        edit.findViewById(R.id.account_edit_save).performClick();
        assertFalse(edit.isFinishing());

        input.setText("reader@example.cn");
        edit.findViewById(R.id.account_edit_save).performClick();
        // Finishing may follow a request, so this polls instead of asserting at once.
        waitFor(edit::isFinishing);
        // The stub's stored address proves the request reached the server.
        assertEquals("reader@example.cn", server.object("emailAlarmInfo").get("email").getAsString());

        settings.pause().resume();
        waitFor(() -> "reader@example.cn".equals(String.valueOf(fragment().findPreference("email").getTitle())));
    }

    @Test
    public void versionRowShowsTheRunningVersion() {
        Intent intent = tapRow("lan_app_version");
        assertEquals(AppVersionActivity.class.getName(), intent.getComponent().getClassName());
        Activity version = Robolectric.buildActivity(AppVersionActivity.class, intent).setup().get();
        // The version line is the format string filled with "1.0", the version the test build
        // reports.
        assertEquals(version.getString(R.string.account_current_version, "1.0"),
                ((TextView) version.findViewById(R.id.current_version)).getText().toString());
    }

    @Test
    public void termsRowOpensTheUserAgreementOfTheSignInPage() {
        Intent intent = tapRow("termsOfUse");
        Activity page = Robolectric.buildActivity(SettingWebViewActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The terms page loads the policy path under the stub server's URL, so its address follows
        // the webtoon.server property.
        assertEquals(server.getUrl() + "app/policy/terms", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void emailSwitchFlippedIsSentWhenTheSettingsClose() throws Exception {
        // Seeded before fragment() is first called below, so the first load gets these switch
        // values.
        JsonObject info = server.object("emailAlarmInfo");
        info.addProperty("email", "reader@example.cn");
        info.addProperty("subscriptionAlarm", true);
        info.addProperty("eventAlarm", false);
        info.addProperty("commentAlarm", true);
        PreferenceFragment fragment = fragment();
        // fragment is captured once; the lambda reads its e-mail title on each round until the
        // server's address appears.
        waitFor(() -> "reader@example.cn".equals(String.valueOf(fragment.findPreference("email").getTitle())));

        // Flips the news-and-events box, which was seeded false; nothing is sent yet.
        tapRow("email_news_events");
        assertTrue(((CheckBoxPreference) fragment.findPreference("email_notifications")).isChecked());
        // Pausing the settings is what sends the switches.
        settings.pause();
        JsonObject sent = server.object("emailSettings");
        // the server keeps the switches one by one, in the order they are sent
        waitFor(() -> sent.has("email_news_events") && sent.has("email_best_comments"));
        // "true" here is the seeded false flipped by the tap; the values arrive as strings.
        assertEquals("true", sent.get("email_news_events").getAsString());
        assertEquals("true", sent.get("email_best_comments").getAsString());
    }

    /**
     * Polls up to 1500 times at 10 ms (about 15 seconds), idling the main looper each round, then
     * asserts, so a condition never met fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
