/*
 * Hosts the my-webtoon fragment in a plain AppCompat activity with the tutorial flag set, commits
 * it synchronously and idles the main looper, then checks its tab strip and pager. Tab selection
 * is driven two ways: by a sub_tab argument before the fragment is attached, and by
 * selectTabByName after it is shown. Both must land the pager on the matching page and fragment.
 * The colour test renders the strip into a bitmap with native graphics and samples the pixel under
 * the selected tab.
 */
package com.naver.linewebtoon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.my.DownloadTabFragment;
import com.naver.linewebtoon.my.FavoriteTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.session.AppPreferences;

/**
 * The older "my webtoon" tab (nothing in the program opens it) pages through its four tabs, opens
 * the sub tab it is asked for (also while it is shown) and marks the selected tab in the selected
 * tab text's green.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWebtoonFragmentTest {

    @Test
    public void opensTheRequestedSubTab() {
        // The flag is stored before the fragment is added, so it is already set when the
        // fragment's views are built.
        AppPreferences.getInstance().setMyTutorialShown(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyWebtoonFragment tab = new MyWebtoonFragment();
        Bundle args = new Bundle();
        // Downloads must land on pager page 2, and Favorites, in the next test, on page 1.
        args.putString("sub_tab", "Downloads");
        tab.setArguments(args);
        // commitNow attaches the fragment synchronously, so its view exists once this returns. The
        // idle then runs work that was posted while the fragment was created.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = tab.getView().findViewById(R.id.tab_indicator);
        assertEquals(4, tabs.getTabCount());
        assertEquals(2, tab.contentPager.getCurrentItem());
        assertTrue(tab.getCurrentFragment() instanceof DownloadTabFragment);
    }

    @Test
    public void aSubTabAskedForWhileShownOpensAtOnce() {
        MyWebtoonFragment tab = shownTab();

        tab.selectTabByName("Favorites");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tab.contentPager.getCurrentItem());
        assertTrue(tab.getCurrentFragment() instanceof FavoriteTabFragment);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void selectedTabIsMarkedInTheSelectedTextColour() {
        MyWebtoonFragment tab = shownTab();

        TabLayout tabs = tab.getView().findViewById(R.id.tab_indicator);
        // The width is fixed at 720 px and the height left unspecified, so the strip takes its
        // natural height, which then sizes the bitmap.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tabs.layout(0, 0, 720, tabs.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(720, tabs.getHeight(), Bitmap.Config.ARGB_8888);
        // A white background keeps the sampled pixel from reading as transparent wherever the
        // strip draws nothing.
        bitmap.eraseColor(Color.WHITE);
        tabs.draw(new Canvas(bitmap));
        // The strip's first child holds one view per tab. Indexing it by the selected position
        // gives the selected tab's bounds.
        View selected = ((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getSelectedTabPosition());
        // Samples the bottom pixel row at the horizontal middle of the selected tab; a 720-wide
        // strip with a tab spanning 0 to 180 is sampled at x 90.
        int underSelected = bitmap.getPixel((selected.getLeft() + selected.getRight()) / 2, tabs.getHeight() - 1);
        // Comparing hex strings shows both colours in ARGB form when the check fails.
        assertEquals(Integer.toHexString(ContextCompat.getColor(tab.requireContext(), R.color.app_green)), Integer.toHexString(underSelected));
    }

    /** The my-webtoon tab with no sub tab asked for, shown and resumed in a plain host. */
    private static MyWebtoonFragment shownTab() {
        AppPreferences.getInstance().setMyTutorialShown(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyWebtoonFragment tab = new MyWebtoonFragment();
        tab.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }
}
