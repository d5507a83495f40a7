/*
 * Starts a stub server whose alarmInfo has newTitleAlarm true and myAlarm false, and publishes its
 * URL in the webtoon.server system property. It then attaches AlarmFragment to a bare Activity and
 * waits for the new-title switch to turn on. setUp and tearDown pair starting the server with
 * clearing the property and stopping it, so no later test sees this stub.
 */
package com.naver.linewebtoon.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.TwoStatePreference;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * The alarm screen shows the server's switches, the new-title alarm among them.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, JsonParser.parseString(
                "{\"alarmInfo\": {\"newTitleAlarm\": true, \"myAlarm\": false}}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void switchesShowTheServersAlarms() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlarmFragment fragment = new AlarmFragment();
        // commitNow attaches the fragment synchronously, so findPreference can be called on the
        // very next line.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TwoStatePreference newTitle = (TwoStatePreference) fragment.findPreference("new_title_alarm");
        // The switch reflects the server only once its answer is applied, so this polls up to 1500
        // times at 10 ms (about 15 seconds), idling the main looper each round.
        for (int i = 0; i < 1500 && !newTitle.isChecked(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(newTitle.isChecked());
        // Read after the wait, when the server's values have been applied, so the off state stands
        // for the served false.
        assertFalse(((TwoStatePreference) fragment.findPreference("my_alarm")).isChecked());
    }
}
