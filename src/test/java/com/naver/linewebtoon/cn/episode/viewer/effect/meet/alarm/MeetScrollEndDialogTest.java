/*
 * Shows MeetScrollEndDialog on a bare FragmentActivity, set up as the favourite-alarm prompt, and
 * checks that pressing OK stores the alarm locally and reports it to an empty stub server. Default
 * shared preferences are cleared first, so the stored flag can only come from the click. The
 * server's alarmSettings object is polled until the app's request has filled it.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * The favourite-alarm prompt of a meet episode's end: OK turns the update alarm on, stored and
 * sent to the server as on.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetScrollEndDialogTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Starts empty, since the server only has to accept and record the alarm settings the
        // dialog sends.
        server = StubServer.start(0, new JsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void okTurnsUpdateAlarmOnAndSendsOn() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(host);
        // commit writes synchronously, so the cleared state is in place before the dialog is
        // shown.
        prefs.edit().clear().commit();
        MeetScrollEndDialog dialog = new MeetScrollEndDialog();
        dialog.setSettingType(MeetScrollEndDialog.SettingType.WEBTOONFAVORITEALARM);
        dialog.setMessageRes(R.string.meet_dialog_ok);
        dialog.setSubMessageRes(R.string.meet_dialog_later);
        dialog.show(host.getSupportFragmentManager(), "meet_end");
        // Runs the show transaction so the dialog and its buttons exist.
        ShadowLooper.idleMainLooper();

        // The OK button is found in the dialog's window.
        dialog.requireDialog().findViewById(R.id.meet_dialog_ok).performClick();
        // Fetched once and then polled: the loop relies on the stub filling this same object when
        // the request arrives.
        JsonObject sent = server.object("alarmSettings");
        // Up to 300 rounds of 10 ms, about 3 seconds.
        for (int i = 0; i < 300 && !sent.has("updateAlarm"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(prefs.getBoolean("my_alarm", false));
        // The flag is compared as the string "true", the form in which the stub holds it.
        assertEquals("true", sent.get("updateAlarm").getAsString());
    }
}
