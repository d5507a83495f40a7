/*
 * Hosts each search result fragment in a plain activity through android.R.id.content, hands it
 * results directly and reads the rows. A forced measure and layout makes the RecyclerView create
 * its rows. Taps on rows are checked through the host's recorded tab or the next started activity.
 */
package com.naver.linewebtoon.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.episode.list.ChallengeEpisodeListActivity;
import com.naver.linewebtoon.title.challenge.model.ChallengeTitle;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The older search result pages (their search screen is not in this build, so a plain host hands
 * them the results): all results under counted headers, whose tap opens that category's tab; the
 * challenge page counts its titles and a tap opens the title.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultFragmentsTest {

    /**
     * Public and static, so Robolectric can build it as an activity. Only selectTab records its
     * argument; the other callbacks do nothing.
     */
    public static class Host extends FragmentActivity implements SearchCallback, LoadMoreCallback {
        /**
         * -1 until a tap selects a tab.
         */
        int selectedTab = -1;

        @Override
        public void onResultScrolled() {
        }

        @Override
        public void selectTab(int tab) {
            selectedTab = tab;
        }

        @Override
        public void loadMore(int startIndex) {
        }
    }

    @Test
    public void allResultsShowBothCategoriesUnderTheirCounts() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AllResultFragment all = new AllResultFragment();
        // commitNow attaches the fragment synchronously, so its view exists on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, all).commitNow();
        WebtoonTitle webtoon = new WebtoonTitle();
        webtoon.setTitleName("Moon River");
        all.showWebtoonResults(Arrays.asList(webtoon));
        // The count 7 differs from the one title given, so the expected header shows the passed
        // total, not the list length.
        all.showChallengeResults(Arrays.asList(challenge(11, "Dragon Path")), 7);
        RecyclerView list = all.getView().findViewById(R.id.search_result_recycler);
        // Each category is a header row with its count, followed by its titles.
        assertEquals("[漫画 1, Moon River, 挑战作品 7, Dragon Path]", rows(list).toString());

        // Row 2 is the challenge header; tapping it should select tab 2.
        list.getChildAt(2).performClick();
        assertEquals(2, host.selectedTab);
    }

    @Test
    public void challengeResultsCountAndOpenTheTitle() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ChallengeResultFragment challenge = new ChallengeResultFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, challenge).commitNow();
        // The passed total, 2, is shown in the fragment's header text, not as a row.
        challenge.showResults(Arrays.asList(challenge(11, "Dragon Path"), challenge(12, "Blue Sky")), 2);
        RecyclerView list = challenge.getView().findViewById(R.id.search_result_recycler);
        assertEquals("挑战作品 2", ((TextView) challenge.getView().findViewById(R.id.search_result)).getText().toString());
        assertEquals("[Dragon Path, Blue Sky]", rows(list).toString());

        // Row 1 is Blue Sky; tapping it starts ChallengeEpisodeListActivity.
        list.getChildAt(1).performClick();
        assertEquals(ChallengeEpisodeListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    private static ChallengeTitle challenge(int titleNo, String name) {
        ChallengeTitle title = new ChallengeTitle();
        title.setTitleNo(titleNo);
        title.setTitleName(name);
        return title;
    }

    private static List<String> rows(RecyclerView list) {
        // Without a layout pass the RecyclerView has no children; the 10000-pixel height leaves
        // room for every row to be laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Every row is expected to be a TextView, headers included.
            rows.add(((TextView) row).getText().toString());
        }
        return rows;
    }
}
