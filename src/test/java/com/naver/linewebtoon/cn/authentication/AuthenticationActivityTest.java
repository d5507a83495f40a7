/*
 * Runs the phone verification screen against a StubServer whose data sets the code 246810, which
 * the test later types back in. await advances the main looper and sleeps 10 ms up to 500 times,
 * about five seconds of real time. It returns quietly even if the condition never holds, so the
 * assertions after it are what report a failure.
 */
package com.naver.linewebtoon.cn.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.login.verification.VerificationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.session.UserSession;
import stubserver.StubServer;

/** Phone verification: type the number, send a code, type the code, confirm; the verified phone is stored. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, JsonParser.parseString("{\"verification\":{\"code\":\"246810\"}}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void verifyingStoresThePhone() throws Exception {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.phoneNumber)).setText("13800138000");
        activity.findViewById(R.id.send_verification).performClick();
        // Waits on VerificationManager rather than a fixed delay, so the code is typed only after
        // the send step has changed its state.
        await(() -> VerificationManager.getInstance().hasUser(4));

        ((EditText) activity.findViewById(R.id.verification)).setText("246810");
        activity.findViewById(R.id.confirm).performClick();
        // The screen finishing shows that the confirm request came back. Because await returns
        // either way, assertTrue repeats the check so that a timeout fails the test.
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // The session must then hold state 1 and exactly the number that was typed.
        assertEquals(1, UserSession.getInstance().getVerificationState());
        assertEquals("13800138000", UserSession.getInstance().getVerificationPhone());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
