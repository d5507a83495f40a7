/*
 * Sets the default time zone, sends ACTION_TIMEZONE_CHANGED through the application, and polls the
 * stub server until a timeZone field appears holding that zone's ID. The previous default zone,
 * the property and the server are restored in finally, so other tests keep their settings even if
 * an assertion fails.
 */
package com.naver.linewebtoon.setting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimeZone;

import stubserver.StubServer;

/** When the device's time zone changes, the app reports the new one to the server. */
@RunWith(RobolectricTestRunner.class)
public class TimeZoneBroadcastReceiverTest {

    @Test
    public void timeZoneChangeIsReported() throws Exception {
        StubServer server = StubServer.start(0, new JsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        TimeZone zone = TimeZone.getDefault();
        try {
            // The reported zone is expected to be whatever is the default when the broadcast
            // arrives, so it is set first.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
            Application app = RuntimeEnvironment.getApplication();
            app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            // Up to 500 rounds of idling plus a 10 ms sleep, about 5 seconds. Without an assert in
            // the loop, a missing field surfaces at the get below, where Gson returns null.
            for (int i = 0; i < 500 && !server.data().has("timeZone"); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertEquals("Asia/Tokyo", server.data().get("timeZone").getAsString());
        } finally {
            TimeZone.setDefault(zone);
            System.clearProperty("webtoon.server");
            server.stop();
        }
    }
}
