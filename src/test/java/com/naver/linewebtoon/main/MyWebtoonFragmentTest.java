/*
 * Hosts the fragment in a bare AppCompatActivity with a "sub_tab" argument and checks that its
 * pager lands on that tab. The fragment is committed synchronously and the main looper is idled so
 * the pager and tab layout are set up before they are read. Four tabs are expected, with
 * "Downloads" at index 2 showing a DownloadTabFragment.
 */
package com.naver.linewebtoon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.my.DownloadTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.AppPreferences;

/** The older "my webtoon" tab (nothing in the program opens it) pages through its four tabs and opens the sub tab it is asked for. */
@RunWith(RobolectricTestRunner.class)
public class MyWebtoonFragmentTest {

    @Test
    public void opensTheRequestedSubTab() {
        // The tutorial preference is set before the fragment exists, so this run starts with the
        // tutorial already marked as shown.
        AppPreferences.getInstance().setMyTutorialShown(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyWebtoonFragment tab = new MyWebtoonFragment();
        Bundle args = new Bundle();
        // The sub tab is requested by name; the asserts below expect it to resolve to pager index
        // 2.
        args.putString("sub_tab", "Downloads");
        tab.setArguments(args);
        // commitNow attaches the fragment at once, so getView returns its view instead of null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = tab.getView().findViewById(R.id.tab_indicator);
        assertEquals(4, tabs.getTabCount());
        assertEquals(2, tab.contentPager.getCurrentItem());
        assertTrue(tab.getCurrentFragment() instanceof DownloadTabFragment);
    }
}
