/*
 * Checks the download episode list screen for title 9 against rows that store writes straight into
 * the ORMLite database, each one dated a whole number of days back. Each test builds the activity
 * and then polls the main looper until the fragment's list adapter holds the stored rows, because
 * they load after the screen has resumed. The rows are measured and laid out by hand so the
 * ListView creates child views that can be read and clicked. The first test reads the days-left
 * labels and clicks both rows. The second enters edit mode, deletes, and compares the permission
 * tips before and after the activity is recreated.
 */
package com.naver.linewebtoon.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.download.model.DownloadEpisode;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;

/**
 * A title's downloaded episodes show the days left of their 30; an expired one does not open,
 * a kept one opens in the viewer's local mode. The storage permission's tips stay through a rotation.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadEpisodeListTest {

    /**
     * One day in milliseconds, 86,400,000. It is a long so that daysAgo * DAY is computed in long
     * arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void expiredDownloadDoesNotOpen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
        // Episode 1 is 31 days old, past its 30 days. Episode 2 is 1 day old and is expected to
        // show 29 days left.
        store(helper, 1, "Old one", 31);
        store(helper, 2, "New one", 1);

        Intent intent = new Intent(context, DownloadEpisodeListActivity.class)
                .putExtra("titleNo", 9).putExtra("title", "Kept Title");
        DownloadEpisodeListActivity activity =
                Robolectric.buildActivity(DownloadEpisodeListActivity.class, intent).setup().get();
        ListView list = null;
        // Polls up to 100 times with a 20 ms sleep, about 2 seconds, until the list exists and its
        // adapter has both rows. Idling the main looper runs the callbacks the load posts. The
        // null check covers the fragment's list not being there yet.
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getAdapter().getCount() < 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            list = findList(activity);
        }
        // the rows, not the empty message, though they came after the screen had resumed
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.edit_empty_text).getVisibility());
        // Without an exact measure and layout the ListView has no child views, so getChildCount
        // and the text lookups below would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        assertEquals(2, list.getChildCount());
        assertEquals("New one", text(list, 0, R.id.my_item_title));
        // 30 days minus the 1 day since download gives the 29 in the formatted label.
        assertEquals(activity.getString(R.string.download_remain_date, 29), text(list, 0, R.id.my_item_event_date));
        assertEquals(activity.getString(R.string.download_expired), text(list, 1, R.id.my_item_event_date));

        // The expired row must start no activity and must show a dialog fragment tagged "dialog"
        // instead.
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(dialog.getDialog().isShowing());

        // The kept row is episode 2, and it must open the viewer with its episode number and the
        // local-mode flag set.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebtoonViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getIntExtra("episodeNo", 0));
        assertTrue(viewer.getBooleanExtra(WebtoonViewerActivity.EXTRA_LOCAL_MODE, false));
    }

    @Test
    public void permissionTipsStayWhenTheScreenIsRotated() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
        store(helper, 1, "Kept one", 1);
        Intent intent = new Intent(context, DownloadEpisodeListActivity.class)
                .putExtra("titleNo", 9).putExtra("title", "Kept Title");
        ActivityController<DownloadEpisodeListActivity> page =
                Robolectric.buildActivity(DownloadEpisodeListActivity.class, intent).setup();
        ListView list = findList(page.get());
        // Waits at most about 2 seconds for the stored row to reach the adapter. The list itself
        // is looked up once, before the loop.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() < 1); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);

        // deleting asks for the storage permission, with the tips shown while the system asks
        shadowOf(page.get()).clickMenuItem(R.id.menu_edit);
        list.performItemClick(list.getChildAt(0), 0, 0);
        DownloadEpisodeListFragment fragment = (DownloadEpisodeListFragment) page.get().getSupportFragmentManager()
                .findFragmentById(R.id.download_episode_list_container);
        fragment.getActionMode().getMenu().performIdentifierAction(R.id.menu_delete, 0);
        shadowOf(Looper.getMainLooper()).idle();
        String tips = tipsText(fragment);
        assertFalse(tips.isEmpty());

        // Recreating the activity runs a configuration change. The new fragment instance must show
        // a tips dialog with the same text.
        page.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tips, tipsText((DownloadEpisodeListFragment) page.get().getSupportFragmentManager()
                .findFragmentById(R.id.download_episode_list_container)));
    }

    /** The text of the permission tips the fragment shows. */
    private static String tipsText(DownloadEpisodeListFragment fragment) {
        // The tips dialog is a child fragment of the list fragment, found by its tag. Its text is
        // read from the platform's standard message view inside the dialog.
        DialogFragment tips = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("PermissionTipsDialog");
        assertTrue(tips.getDialog().isShowing());
        return ((TextView) tips.getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The list fragment sits in the activity's download_episode_list_container.
     */
    private static ListView findList(DownloadEpisodeListActivity activity) {
        DownloadEpisodeListFragment fragment = (DownloadEpisodeListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.download_episode_list_container);
        return fragment.getListView();
    }

    /**
     * The id is built from title 9 and the episode number, so createOrUpdate on the same episode
     * replaces its row. For daysAgo 31 the date is 31 × 86,400,000 = 2,678,400,000 ms before now,
     * which is beyond the int range and is why DAY is a long.
     */
    private static void store(OrmLiteOpenHelper helper, int episodeNo, String title, int daysAgo) throws Exception {
        DownloadEpisode episode = new DownloadEpisode();
        episode.setId(9, episodeNo);
        episode.setTitleNo(9);
        episode.setEpisodeNo(episodeNo);
        episode.setEpisodeSeq(episodeNo);
        episode.setEpisodeTitle(title);
        episode.setDownloadDate(new Date(System.currentTimeMillis() - daysAgo * DAY));
        helper.getDownloadEpisodeDao().createOrUpdate(episode);
    }

    /**
     * Reads a text view from a row by child index. The index points at a view only after the list
     * has been laid out.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
