/*
 * Checks what picking the latest-follow item from the sort menu does. SubscribeSortHolder must
 * save sort type 1 in AppPreferences, show the item's title in its text view and call its change
 * callback once. A real PopupMenu is inflated only to get a MenuItem to pass to onMenuItemClick,
 * and tearDown sets the sort type back to 0.
 */
package com.naver.linewebtoon.my.adapter.holder;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.AppPreferences;

/** The subscription list's sort header: a sort chosen from its menu is kept, shown and reported. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeSortHolderTest {

    @After
    public void tearDown() {
        AppPreferences.getInstance().setShowMySubscribeSortType(0);
    }

    @Test
    public void choosingLatestFollowKeepsShowsAndReportsIt() {
        Context context = RuntimeEnvironment.getApplication();
        TextView sortText = new TextView(context);
        // A one-element array serves as a counter that the callback lambda can change.
        int[] changes = {0};
        SubscribeSortHolder holder = new SubscribeSortHolder(sortText, () -> changes[0]++);
        PopupMenu menu = new PopupMenu(context, sortText);
        menu.getMenuInflater().inflate(R.menu.my_subscribe_title_sort_menu, menu.getMenu());
        MenuItem latestFollow = menu.getMenu().findItem(R.id.sort_by_subscribe);

        holder.onMenuItemClick(latestFollow);

        assertEquals(1, AppPreferences.getInstance().getShowMySubscribeSortType());
        assertEquals(latestFollow.getTitle().toString(), sortText.getText().toString());
        assertEquals(1, changes[0]);
    }
}
