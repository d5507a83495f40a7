/*
 * Two UI tests share one stub server fed from a temp JSON file. It holds a Monday and a Tuesday
 * title, and two daily novels whose likes and update times sort in opposite orders. The first test
 * launches from the splash, accepts the version dialog and builds MainActivity from the intent the
 * splash started. It then opens the daily tab and collects shown texts from the pager's current
 * page until the Monday title appears. The second hosts NovelDailyFragment in a bare activity,
 * reads the row names through waitForNovels before and after the update sort, and opens the second
 * row's episode list.
 */
package com.naver.linewebtoon.title.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.main.TabMenu;
import com.naver.linewebtoon.novel.NovelEpisodeListActivity;
import com.naver.linewebtoon.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * From the launcher, the daily tab's Monday page lists the titles the server gives for Monday. The
 * novel daily page (NovelDailyFragment: no tab hosts it) lists the server's novels, the most liked
 * first, the latest updated first after its update sort is tapped; a novel opens its episode list.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyTabTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The data goes into a temp file that StubServer.start receives; deleteOnExit removes the
        // file when the JVM ends.
        File data = File.createTempFile("daily", ".json");
        data.deleteOnExit();
        // "Old Lamp" has 90 likes and update time 1, while "New Moon" has 10 likes and update time
        // 2. So sorting by likes puts "Old Lamp" first, and sorting by update time puts "New Moon"
        // first.
        Files.write(data.toPath(), ("{\"titles\":["
                + "{\"titleNo\":11,\"title\":\"Monday Tide\",\"weekDay\":\"MONDAY\",\"thumbnailMobile\":\"images/11.png\",\"mana\":5},"
                + "{\"titleNo\":12,\"title\":\"Tuesday Fox\",\"weekDay\":\"TUESDAY\",\"thumbnailMobile\":\"images/12.png\",\"mana\":9}],"
                + "\"dailyNovels\":[{\"novelId\":51,\"novelName\":\"Old Lamp\",\"likesCount\":90,\"lastEpisodeRegisterYmdt\":1},"
                + "{\"novelId\":52,\"novelName\":\"New Moon\",\"likesCount\":10,\"lastEpisodeRegisterYmdt\":2}]}")
                .getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(0, data);
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void dailyTabShowsTheDaysTitles() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash first shows a version dialog; clicking its commit button lets the splash
        // start the next activity, which is read back below.
        ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // The daily entry of the tab bar is found by its TabMenu.daily tag.
        main.findViewById(R.id.main_tab_bar).findViewWithTag(TabMenu.daily).performClick();
        ShadowLooper.idleMainLooper();
        // The first child of daily_tabs holds the weekday tabs; the one at index 1 is tapped, and
        // the test expects it to show Monday's titles.
        ViewGroup weekdays = (ViewGroup) ((ViewGroup) main.findViewById(R.id.daily_tabs)).getChildAt(0);
        weekdays.getChildAt(1).performClick();

        ViewPager pager = main.findViewById(R.id.daily_pager);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 300 && !texts.contains("Monday Tide"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            texts.clear();
            // instantiateItem returns the fragment for the current page, and only its view is
            // searched; pages the pager keeps alongside it therefore don't add their texts.
            collectTexts(((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView(), texts);
        }
        assertTrue(texts.toString(), texts.contains("Monday Tide"));
        // The Tuesday title must not appear among Monday's shown texts.
        assertFalse(texts.toString(), texts.contains("Tuesday Fox"));
    }

    @Test
    public void novelDailyPageSortsAndOpensNovels() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before waitForNovels
        // looks for them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NovelDailyFragment()).commitNow();
        // By likes, 90 against 10, "Old Lamp" comes first; the result is compared to the full
        // expected list, so a missing row also fails.
        assertEquals(Arrays.asList("Old Lamp", "New Moon"), waitForNovels(host, "Old Lamp"));
        // The count label reads "共2部" for the two novels.
        assertEquals("共2部", ((TextView) host.findViewById(R.id.novel_daily_count)).getText().toString());

        // After the update sort, "New Moon" (update time 2) comes before "Old Lamp" (update time
        // 1), and the sort control stays selected.
        host.findViewById(R.id.novel_daily_sort_update).performClick();
        assertEquals(Arrays.asList("New Moon", "Old Lamp"), waitForNovels(host, "New Moon"));
        assertTrue(host.findViewById(R.id.novel_daily_sort_update).isSelected());

        ((RecyclerView) host.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        // The second row is now "New Moon", so the started intent carries novelId 52.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(NovelEpisodeListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(52, opened.getIntExtra("novelId", 0));
    }

    /** The names of the novel page's rows, once the first is the one given. */
    private static List<String> waitForNovels(FragmentActivity host, String first) throws InterruptedException {
        List<String> names = new ArrayList<>();
        // Repeats while the list is empty or its first name isn't the expected one. After 300
        // rounds it returns whatever it last read, and the caller's equality assertion then
        // reports the mismatch.
        for (int i = 0; i < 300 && (names.isEmpty() || !names.get(0).equals(first)); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            names.clear();
            RecyclerView list = host.findViewById(R.id.recycler_view);
            for (int j = 0; j < list.getChildCount(); j++) {
                View name = list.getChildAt(j).findViewById(R.id.title_name);
                // Rows without a title_name view are skipped rather than counted as names.
                if (name != null) {
                    names.add(((TextView) name).getText().toString());
                }
            }
        }
        return names;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Only texts that are shown count, meaning visible together with all their parents; the
        // walk still descends into every group.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
