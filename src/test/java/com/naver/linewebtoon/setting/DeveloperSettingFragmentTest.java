/*
 * Opens SettingActivity against an empty stub server and swaps DeveloperSettingFragment into
 * R.id.content. It then clicks the hour remind box through the preference list, as a user would.
 * Finally it checks that the month box cleared and that the stored remind type changed. The server
 * and the system property are set and restored inside the test's own try/finally.
 */
package com.naver.linewebtoon.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.push.SystemGuideDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * The developer settings page in the settings screen: the system-remind boxes act as one choice, and
 * the chosen unit is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperSettingFragmentTest {

    @Test
    public void remindBoxesActAsOneChoice() throws Exception {
        StubServer server = StubServer.start(0, new JsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        try {
            SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
            DeveloperSettingFragment fragment = new DeveloperSettingFragment();
            activity.getFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
            // commit only schedules the swap; executePendingTransactions runs it now, so the
            // fragment's view and preferences exist for the lookups below.
            activity.getFragmentManager().executePendingTransactions();
            ShadowLooper.idleMainLooper();
            CheckBoxPreference month = (CheckBoxPreference) fragment.findPreference("test_system_remind_month");
            CheckBoxPreference hour = (CheckBoxPreference) fragment.findPreference("test_system_remind_hour");
            // Month starts checked, so the later assertFalse shows that the click on hour cleared
            // it.
            assertTrue(month.isChecked());

            ListView list = fragment.getView().findViewById(android.R.id.list);
            ListAdapter adapter = list.getAdapter();
            // Finds the hour row by comparing adapter items with the preference by identity.
            // Clicking the row goes through the list's click handling, which calling setChecked on
            // the box would bypass.
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i) == hour) {
                    list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                }
            }
            assertTrue(hour.isChecked());
            assertFalse(month.isChecked());
            assertEquals(11, SystemGuideDialogFragment.Companion.getRemindType());
        } finally {
            System.clearProperty("webtoon.server");
            server.stop();
        }
    }
}
