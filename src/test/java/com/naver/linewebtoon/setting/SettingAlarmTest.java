/*
 * A stub server seeds alarmInfo with eventAlarm true and myAlarm false. The test opens
 * SettingActivity, waits for the event box to show the served true, and clicks its row in the
 * preference list. It then pauses the activity and waits for the stub to record the new value
 * under alarmSettings. waitFor alternates main-looper idling with short sleeps, so both posted UI
 * work and background requests can finish.
 */
package com.naver.linewebtoon.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;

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

import stubserver.StubServer;

/**
 * Push alarms on the settings screen: the switches show the server's values, and a switch the user
 * flips is sent to the server when the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingAlarmTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, JsonParser.parseString(
                "{\"alarmInfo\": {\"eventAlarm\": true, \"myAlarm\": false}}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void flippedAlarmIsSentWhenTheScreenCloses() throws Exception {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup();
        // The preference screen lives in R.id.content, so findPreference there reaches the event
        // box by key.
        PreferenceFragment fragment = (PreferenceFragment) controller.get().getFragmentManager().findFragmentById(R.id.content);
        CheckBoxPreference event = (CheckBoxPreference) fragment.findPreference("event_alarm");
        // Waiting first means the click flips the loaded true to false, the value asserted at the
        // end.
        waitFor(event::isChecked);

        ListView list = fragment.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        // Finds the row by identity with the box and clicks it through the list, the same path a
        // tap takes.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == event) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
            }
        }
        // Nothing is sent at click time; pausing the screen is what sends the flipped switch.
        controller.pause();

        JsonObject sent = server.object("alarmSettings");
        // sent is the stub's own object, so the wait ends once a request adds the key to it.
        waitFor(() -> sent.has("event_alarm"));
        // The value arrives as the string "false", hence getAsString.
        assertEquals("false", sent.get("event_alarm").getAsString());
    }

    /**
     * Up to 1500 rounds of idling plus a 10 ms sleep (about 15 seconds), then a final assert, so a
     * timeout fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
