/*
 * Holds two Robolectric tests of the title info screens. The first seeds a stub server with a
 * title and an author record that carries related titles, opens the full info activity for title
 * 5, and polls until the synopsis, the author intro and the related list have all been filled in.
 * The second opens the simple info activity with a synopsis string in its intent and checks the
 * text at once, with no server round trip. The server URL reaches the app through a system
 * property that tearDown clears.
 */
package com.naver.linewebtoon.episode.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.episode.list.detail.SimpleTitleInfoActivity;
import com.naver.linewebtoon.episode.list.detail.TitleInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The title info page (opened from its own intent: nothing in the program names it) shows the
 * title's synopsis and its author; an author with no other titles brings the related titles. The
 * challenge title's info page (SimpleTitleInfoActivity) shows the synopsis it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class TitleInfoActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The author record is keyed by the same titleNo 5 as the title and carries the related
        // list. Related title 8 has no titles entry of its own, and only its name is read from the
        // related row.
        server = StubServer.start(0, JsonParser.parseString("{\"titles\": [{\"titleNo\": 5, \"titleName\": \"Sea\","
                + " \"synopsis\": \"A story of the sea\"}],"
                + " \"authorInfo\": [{\"titleNo\": 5, \"authorInfo\": [{\"authorName\": \"Kim\", \"introduction\": \"Draws waves\"}],"
                + " \"related\": {\"relatedTitleList\": [{\"titleNo\": 8, \"title\": \"River\", \"pictureAuthorName\": \"Lee\"}]}}]}")
                .getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void showsSynopsisAuthorAndRelatedTitles() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TitleInfoActivity.class).putExtra("titleNo", 5);
        TitleInfoActivity activity = Robolectric.buildActivity(TitleInfoActivity.class, intent).setup().get();
        TextView summary = activity.findViewById(R.id.summary_content);
        // All three must hold before asserting, so none of the later findViewById calls returns
        // null or reads an empty view.
        waitFor(() -> summary.getText().length() > 0 && activity.findViewById(R.id.item_container) != null
                && activity.findViewById(R.id.author_intro) != null);

        assertEquals("A story of the sea", summary.getText().toString());
        ViewGroup authorBox = activity.findViewById(R.id.author_info_primary);
        // The intro is looked up inside author_info_primary rather than the whole screen, so it
        // must be the primary author box that holds it.
        assertEquals("Draws waves", ((TextView) authorBox.findViewById(R.id.author_intro)).getText().toString());
        ViewGroup related = activity.findViewById(R.id.item_container);
        // Child 0 of item_container is the first related row, and its title_name carries the
        // related title's name.
        assertEquals("River", ((TextView) related.getChildAt(0).findViewById(R.id.title_name)).getText().toString());
    }

    @Test
    public void simpleTitleInfoShowsTheChallengeSynopsis() {
        // The synopsis is passed with an HTML entity: &amp; in the intent must show as a plain &
        // on screen, so the activity is expected to decode entities in the text it is given.
        Intent intent = SimpleTitleInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "Kites &amp; wind");
        // No wait is needed here, because the text comes from the intent and not from the server.
        SimpleTitleInfoActivity activity = Robolectric.buildActivity(SimpleTitleInfoActivity.class, intent).setup().get();

        assertEquals("Kites & wind", ((TextView) activity.findViewById(R.id.summary_content)).getText().toString());
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 seconds. assertTrue
     * then fails the test if the condition is still false.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
