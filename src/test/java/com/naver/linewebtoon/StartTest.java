/*
 * Follows a first start from SplashActivity to MainActivity. Nothing is launched and no SDK starts
 * until the privacy dialog is accepted; after that the splash starts MainActivity and finishes.
 * The recorded intent is then reused with a tabMenu extra to build MainActivity, whose tab bar
 * must have four tabs, the first labelled 首页, and must select the requested tab.
 */
package com.naver.linewebtoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.title.TitleUpdateService;
import com.naver.linewebtoon.main.TabMenu;
import com.naver.linewebtoon.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import i4.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainScreenOnItsTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // first start: the privacy policy is asked before anything starts
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The test application resets SdkInitializer's static fields after every test, so this
        // holds whatever order the tests run in.
        assertFalse(SdkInitializer.isStarted());
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        assertTrue(SdkInitializer.isStarted());

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The extra carries the enum constant's name. The check at TabMenu.my.ordinal() only holds
        // if the tab bar's children follow the enum's order.
        next.putExtra("tabMenu", "my");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tab_bar);
        assertEquals(4, tabs.getChildCount());
        assertEquals("首页", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(TabMenu.my, main.getCurrentTab());
        assertTrue(tabs.getChildAt(TabMenu.my.ordinal()).isSelected());
        // the main screen starts the title update that fills the genre and ranking tables
        assertEquals(TitleUpdateService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
    }
}
