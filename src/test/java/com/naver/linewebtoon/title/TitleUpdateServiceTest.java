/*
 * Runs TitleUpdateService once against a stub server that holds one genre, one title with a main
 * and a sub genre, and a weekly ranking of that title. The test waits for the "titleUpdate"
 * broadcast and checks its result extra. It then opens the ORMLite helper to check the stored
 * title, genre, genre-title rows and weekly rank. The helper is released in finally, so the count
 * taken by getHelper is always given back.
 */
package com.naver.linewebtoon.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.title.genre.model.GenreTitle;
import com.naver.linewebtoon.title.rank.RankType;
import com.naver.linewebtoon.title.rank.model.RankTitle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Started by its intent, the title update stores the server's genres, titles, their genres and rankings, then broadcasts its result. */
@RunWith(RobolectricTestRunner.class)
public class TitleUpdateServiceTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Title 21 has DRAMA as its represent genre and ROMANCE as a sub genre, but only DRAMA
        // appears in the genre list; the weekly ranking lists title 21 alone.
        server = StubServer.start(0, JsonParser.parseString("{\"genres\":[{\"code\":\"DRAMA\",\"name\":\"Drama\",\"index\":1}],"
                + "\"titles\":[{\"titleNo\":21,\"title\":\"Synced Title\",\"representGenre\":\"DRAMA\",\"subGenre\":[\"ROMANCE\"]}],"
                + "\"rankings\":{\"titleWeeklyRanking\":[21]}}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void updateStoresTheServersTitles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // create followed by startCommand(0, 1) calls onStartCommand with flags 0 and start id 1,
        // the way the system would deliver this intent.
        Robolectric.buildService(TitleUpdateService.class, new Intent(app, TitleUpdateService.class)).create().startCommand(0, 1);
        Intent done = null;
        // Waits at most 500 rounds of 10 ms for the broadcast.
        for (int i = 0; i < 500 && done == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            // getBroadcastIntents returns every broadcast sent so far, so the whole list is
            // scanned each round, and the last "titleUpdate" found is the one kept.
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if ("titleUpdate".equals(sent.getAction())) {
                    done = sent;
                }
            }
        }
        assertNotNull(done);
        // getIntExtra falls back to 0 when the "result" extra is absent.
        assertEquals(TitleUpdateManager.RESULT_UPDATED, done.getIntExtra("result", 0));

        // OpenHelperManager counts its users, so each getHelper must be matched by a
        // releaseHelper; the finally block makes sure it is.
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(app, OrmLiteOpenHelper.class);
        try {
            assertEquals("Synced Title", helper.getTitleDao().queryForId(21).getTitleName());
            assertEquals("Drama", helper.getGenreDao().queryForId("DRAMA").getName());
            List<String> genres = new ArrayList<>();
            // Each GenreTitle row ties title 21 to one genre; the assertion expects the rows in
            // the order DRAMA then ROMANCE, the represent genre first.
            for (GenreTitle row : helper.getGenreTitleDao().queryForEq("title_id", 21)) {
                genres.add(row.getGenre());
            }
            assertEquals("[DRAMA, ROMANCE]", genres.toString());
            // The rank type is stored as the enum name, and the single WEEKLY row points back to
            // the stored title.
            List<RankTitle> weekly = helper.getRankTitleDao().queryForEq("rankType", RankType.WEEKLY.name());
            assertEquals(1, weekly.size());
            assertEquals("Synced Title", weekly.get(0).getTitle().getTitleName());
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }
}
