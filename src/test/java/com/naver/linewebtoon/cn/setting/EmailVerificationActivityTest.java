/*
 * Builds the verification screen from a link whose query carries authNo, hashValue and type; the
 * stub server holds the expected pair, authNo "7" and hashValue "h7". open() polls while the
 * status text still shows the loading string and then returns the activity. The tests compare the
 * final status with the success or failure string and check which of the fail message and the
 * go-home button is hidden.
 */
package com.naver.linewebtoon.cn.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** Opening an e-mail verification link: the screen shows the server's answer; "go home" opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class EmailVerificationActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The stored pair that the query values in the tests are compared against.
        server = StubServer.start(0, JsonParser.parseString(
                "{\"emailVerification\": {\"authNo\": \"7\", \"hashValue\": \"h7\"}}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    private EmailVerificationActivity open(String query) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailVerificationActivity.class)
                .setData(Uri.parse("https://127.0.0.1/verify?" + query));
        EmailVerificationActivity activity = Robolectric.buildActivity(EmailVerificationActivity.class, intent).setup().get();
        String loading = activity.getString(R.string.verification_mailing_loading);
        // Up to 300 rounds of draining the looper and sleeping 10 ms, about 3 s. There is no
        // assertion on timeout, so the caller's status check reports it.
        for (int i = 0; i < 300 && loading.equals(text(activity)); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return activity;
    }

    private static String text(EmailVerificationActivity activity) {
        return ((TextView) activity.findViewById(R.id.status_text)).getText().toString();
    }

    @Test
    public void validLinkVerifiesAndGoesHome() throws Exception {
        // Both values match the stored pair, so the screen must show success and hide the fail
        // message.
        EmailVerificationActivity activity = open("authNo=7&hashValue=h7&type=1");
        assertEquals(activity.getString(R.string.verification_mailing_success), text(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.email_verify_fail_message).getVisibility());

        activity.findViewById(R.id.email_verify_go_home).performClick();
        // The start is recorded rather than launched, so the target class is read from the
        // captured intent.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongHashFails() throws Exception {
        // "bad" differs from the stored "h7", so the screen must show failure.
        EmailVerificationActivity activity = open("authNo=7&hashValue=bad&type=1");
        assertEquals(activity.getString(R.string.verification_mailing_fail), text(activity));
        // The go-home button must be hidden when verification fails.
        assertEquals(View.GONE, activity.findViewById(R.id.email_verify_go_home).getVisibility());
    }
}
