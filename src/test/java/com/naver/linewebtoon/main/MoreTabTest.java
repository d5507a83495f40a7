/*
 * Walks from the splash screen into the main screen and checks the more tab's menu and where its
 * settings entry leads. The splash screen's dialog is accepted, and the activity it then starts is
 * rebuilt as a real MainActivity from the same intent. Tapping the more tab fills the menu with
 * two data-bound items, whose labels are read through their bindings. Tapping the second item must
 * start SettingActivity, which is then built to check its title.
 */
package com.naver.linewebtoon.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.databinding.MoreItemBinding;
import com.naver.linewebtoon.setting.SettingActivity;
import com.naver.linewebtoon.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    @Test
    public void moreTabShowsItsItemsAndSettingsOpensFromIt() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen starts nothing until its dialog is accepted, so the commit button of
        // the latest dialog is clicked first.
        ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        // Robolectric records the start rather than running it; the recorded intent is built into
        // MainActivity so it gets the extras the splash screen set.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        ViewGroup tabs = main.findViewById(R.id.main_tab_bar);
        // Picks the tab by its TabMenu ordinal, so this holds only while the tab bar's children
        // stay in enum order.
        tabs.getChildAt(TabMenu.more.ordinal()).performClick();
        // Runs the posted work the tab switch queued, without which more_menu may not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup menu = main.findViewById(R.id.more_menu);
        assertEquals(2, menu.getChildCount());
        assertEquals("福利中心", ((MoreItemBinding) DataBindingUtil.getBinding(menu.getChildAt(0))).label.getText().toString());
        assertEquals("设置", ((MoreItemBinding) DataBindingUtil.getBinding(menu.getChildAt(1))).label.getText().toString());

        // Clicking the second item, whose label matched the settings screen's own title, must
        // start SettingActivity.
        menu.getChildAt(1).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        SettingActivity settingActivity = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        assertEquals("设置", settingActivity.getTitle().toString());
    }
}
