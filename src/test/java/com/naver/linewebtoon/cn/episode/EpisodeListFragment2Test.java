/*
 * Opens title 7's page on a StubServer seeded with three titles in two genres and four episodes of
 * title 7 in different paid states. From there it follows two paths: the more button to the full
 * episode list, and a genre label to EpisodeDetailGenreActivity and on to another title. layout
 * must run again after each change to a list, so its rows get view holders before they are read.
 * waitFor polls the main looper up to 200 times and fails the test if the condition never holds.
 */
package com.naver.linewebtoon.cn.episode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * From the title page: the "more" button of the episode row opens the whole list with each
 * episode's paid state and a sort button; a genre tag opens the titles of that genre.
 */
@RunWith(RobolectricTestRunner.class)
public class EpisodeListFragment2Test {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Titles 7 and 8 share the Drama genre and title 9 is Comic, so the genre page should list
        // two titles. Episodes 1 to 4 are a FREE episode, a purchased LOCK, a borrowed BORROW with
        // its own rightSideText, and an unpurchased LOCK.
        server = StubServer.start(0, JsonParser.parseString("{\"titles\": ["
                + "{\"titleNo\": 7, \"title\": \"Seven\", \"synopsis\": \"A week.\", \"genre\": \"Drama\"},"
                + "{\"titleNo\": 8, \"title\": \"Eight\", \"synopsis\": \"More.\", \"genre\": \"Drama\"},"
                + "{\"titleNo\": 9, \"title\": \"Nine\", \"synopsis\": \"Other.\", \"genre\": \"Comic\"}],"
                + "\"episodes\": [{\"titleNo\": 7, \"episodeNo\": 1, \"episodeTitle\": \"One\", \"episodeStatus\": \"FREE\"},"
                + "{\"titleNo\": 7, \"episodeNo\": 2, \"episodeTitle\": \"Two\", \"episodeStatus\": \"LOCK\", \"purchased\": true},"
                + "{\"titleNo\": 7, \"episodeNo\": 3, \"episodeTitle\": \"Three\", \"episodeStatus\": \"BORROW\", \"borrowed\": true, \"rightSideText\": \"2天后到期\"},"
                + "{\"titleNo\": 7, \"episodeNo\": 4, \"episodeTitle\": \"Four\", \"episodeStatus\": \"LOCK\"}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    private static EpisodeDetailActivity openPage() throws InterruptedException {
        Intent intent = EpisodeDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 7);
        EpisodeDetailActivity activity = Robolectric.buildActivity(EpisodeDetailActivity.class, intent).setup().get();
        RecyclerView page = activity.findViewById(R.id.recyclerView);
        waitFor(() -> page.getAdapter().getItemCount() >= 2);
        layout(page);
        return activity;
    }

    @Test
    public void moreButtonListsEveryEpisodeWithItsStateAndSorts() throws Exception {
        EpisodeDetailActivity activity = openPage();
        activity.findViewById(R.id.episodeDetailListMoreBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View listPage = activity.findViewById(R.id.episode_list_container);
        RecyclerView list = listPage.findViewById(R.id.recyclerView);
        // Four rows, one for each seeded episode of title 7.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        layout(list);

        // The count label embeds 4, the number of episodes.
        assertEquals("共4话", ((TextView) listPage.findViewById(R.id.allEpisodeCount)).getText().toString());
        // Row 1 is episode 2, the purchased LOCK, which shows the purchased label. Row 2 is the
        // borrowed episode 3, whose state shows the server's rightSideText unchanged.
        assertEquals("已购买", text(list, 1, R.id.buyStatus));
        assertEquals("2天后到期", text(list, 2, R.id.buyStatus));
        // Row 3 is episode 4, locked and not bought, and its type icon must be shown.
        assertTrue(list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.episodeTypeIcon).isShown());

        // The sort button reverses the order, so after a fresh layout row 0 holds episode 4,
        // "Four".
        listPage.findViewById(R.id.orderBtn).performClick();
        layout(list);
        assertEquals("Four", text(list, 0, R.id.episodeName));
    }

    @Test
    public void genreTagOpensTheTitlesOfTheGenre() throws Exception {
        EpisodeDetailActivity activity = openPage();
        ViewGroup labels = activity.findViewById(R.id.labelContainer);
        // The first label leads to the Drama genre page, which the new page's title view confirms.
        labels.getChildAt(0).performClick();
        Intent genrePage = shadowOf(activity).getNextStartedActivity();
        assertEquals(EpisodeDetailGenreActivity.class.getName(), genrePage.getComponent().getClassName());

        // The intent the shadow recorded is used to build the genre activity, so that intent must
        // carry the genre.
        EpisodeDetailGenreActivity genre = Robolectric.buildActivity(EpisodeDetailGenreActivity.class, genrePage).setup().get();
        RecyclerView titles = genre.findViewById(R.id.genreListRecyclerView);
        // Titles 7 and 8 are both Drama, so there are two rows. Position 1 is title 8, which the
        // titleNo extra of the started intent confirms.
        waitFor(() -> titles.getAdapter().getItemCount() == 2);
        layout(titles);
        assertEquals("Drama", ((TextView) genre.findViewById(R.id.title)).getText().toString());
        titles.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(genre).getNextStartedActivity();
        assertEquals(EpisodeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(8, opened.getIntExtra("titleNo", 0));
    }

    private static String text(RecyclerView list, int position, int id) {
        // The row at this position must already be bound; without a prior layout,
        // findViewHolderForAdapterPosition returns null and the cast fails.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void layout(View view) {
        // The exact 720 by 4000 specs make the RecyclerView bind enough rows for both the
        // four-episode list and the two-title genre list.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 4000);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 polls, 20 ms apart, for about four seconds in all, idling the main looper
        // between checks.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
