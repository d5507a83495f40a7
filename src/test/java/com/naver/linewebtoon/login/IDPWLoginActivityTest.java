/*
 * Runs the e-mail sign-in screen against a stub server holding one account, types that account's
 * id and password, and taps sign in. The test then polls until the activity finishes and checks
 * the result code, the login state and the stored nickname. The "webtoon.server" property set in
 * setUp routes the app's requests to the stub, and tearDown clears it again.
 */
package com.naver.linewebtoon.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.session.UserSession;
import stubserver.StubServer;

/** E-mail sign-in: type id and password on the sign-in screen, tap sign in; the member is stored. */
@RunWith(RobolectricTestRunner.class)
public class IDPWLoginActivityTest {

    /**
     * Stub HTTP server on a free port, started per test and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The id and password typed in the test must match this single account. Its nickname is
        // the value the session is expected to hold after sign-in.
        server = StubServer.start(0, JsonParser.parseString("{\"accounts\":[{\"authType\":\"email\","
                + "\"id\":\"reader@example.cn\",\"password\":\"secret1\",\"neoId\":\"n1\",\"userId\":\"u1\","
                + "\"nickname\":\"Reader\"}],\"task\":{\"signInTarget\":{\"titleNo\":7}}}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void signInStoresTheSession() throws Exception {
        IDPWLoginActivity activity = Robolectric.buildActivity(IDPWLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IDPWLoginActivity.class)).setup().get();
        // Ensures no session is left from earlier state; otherwise the final isLoggedIn check
        // would prove nothing.
        assertFalse(LoginManager.isLoggedIn());
        ((EditText) activity.findViewById(R.id.login_id)).setText("reader@example.cn");
        ((EditText) activity.findViewById(R.id.login_password)).setText("secret1");
        // The sign-in answer comes back asynchronously, so the activity is not finishing yet at
        // this point.
        activity.findViewById(R.id.btn_log_in).performClick();

        // Up to 500 rounds of idling the main looper and sleeping 10 ms (about 5 s), stopping as
        // soon as the activity starts finishing. The assert after the loop catches a timeout.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        // RESULT_OK must be set before finish, since the shadow reports the result code set on the
        // activity.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertTrue(LoginManager.isLoggedIn());
        assertEquals("Reader", UserSession.getInstance().getNickname());
    }
}
