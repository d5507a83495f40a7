/*
 * Tests the questionnaire flow against a stub server that holds two onboarding titles, one per
 * gender, and a genre table reset in setUp to two rows. The first test answers the gender and
 * genre pages through tap(). It then captures the intent for the recommend screen, builds that
 * screen, and polls until the list shows the "G" title and the server has received a genre. The
 * second test checks skip. The third test hosts the age page on its own in a FragmentActivity,
 * with a callback that records the age codes it receives.
 */
package com.naver.linewebtoon.cn.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.recommend.model.QuestionnaireCallback;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.title.genre.model.Genre;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * A new user answers the questionnaire (gender, then genres); the recommend screen opens, sends
 * the chosen genres to the server and lists the titles it recommends for that gender. The age page
 * (AgeSelectorFragment: the questionnaire's pager holds gender and genre only), in a plain host,
 * marks the tapped age and hands its code to the questionnaire callback.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireActivityTest {

    /**
     * A fresh stub server is started for each test; only the first test waits on what it receives.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // "恋爱物语" has gender G and "热血少年" has gender B, so which one is listed shows which gender
        // answer reached the recommend screen.
        server = StubServer.start(0, JsonParser.parseString("{\"onboarding\": ["
                + "{\"id\": 1, \"gender\": \"G\", \"tagName\": \"恋爱物语\", \"titleNo\": 11},"
                + "{\"id\": 2, \"gender\": \"B\", \"tagName\": \"热血少年\", \"titleNo\": 12}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        // The table is emptied and refilled with LOVE at index 0 and COMEDY at index 1, so the
        // genre grid's positions are fixed. releaseHelper balances this getHelper call.
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), OrmLiteOpenHelper.class);
        helper.getGenreDao().deleteBuilder().delete();
        helper.getGenreDao().createOrUpdate(genre("LOVE", "恋爱", 0));
        helper.getGenreDao().createOrUpdate(genre("COMEDY", "搞笑", 1));
        OpenHelperManager.releaseHelper();
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void answersOpenRecommendationsAndReachTheServer() throws Exception {
        QuestionnaireActivity questionnaire = Robolectric.buildActivity(QuestionnaireActivity.class,
                new Intent().putExtra("isNewUser", true)).setup().get();
        // Gender page, answer at position 1; the later checks expect the "G" title and not the "B"
        // one, so this position must yield gender G.
        tap(questionnaire.findViewById(R.id.questionaire_pager), 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Genre page, answer at position 0, the LOVE row; its code must reach the server as
        // "love".
        tap(questionnaire.findViewById(R.id.questionaire_pager), 1, 0);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(questionnaire).getNextStartedActivity();
        assertEquals(NewRecommendActivity.class.getName(), next.getComponent().getClassName());
        // The questionnaire must finish once it starts the recommend screen.
        assertTrue(questionnaire.isFinishing());

        NewRecommendActivity recommend = Robolectric.buildActivity(NewRecommendActivity.class, next).setup().get();
        View list = recommend.findViewById(R.id.recommend_list);
        // The list rendering and the server's receipt are separate asynchronous results, so the
        // loop waits for both, up to 500 rounds of 20 ms looper time plus a 10 ms sleep.
        for (int i = 0; i < 500 && !(shows(list, "恋爱物语") && server.list("receivedGenres").size() > 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(shows(list, "恋爱物语"));
        assertTrue(!shows(list, "热血少年"));
        // The expected value is the lower-case form of the genre code "LOVE".
        assertEquals("love", server.list("receivedGenres").get(0).getAsString());
    }

    @Test
    public void skipOpensTheRecommendations() {
        // Built with no isNewUser extra, which shows that skip opens the recommend screen without
        // it.
        QuestionnaireActivity questionnaire = Robolectric.buildActivity(QuestionnaireActivity.class).setup().get();
        questionnaire.findViewById(R.id.questionaire_jump).performClick();

        Intent next = shadowOf(questionnaire).getNextStartedActivity();
        assertEquals(NewRecommendActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void agePageMarksAndReportsTheTappedAge() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> ages = new ArrayList<>();
        AgeSelectorFragment page = new AgeSelectorFragment();
        page.setCallback(new QuestionnaireCallback() {
            public void saveGenre(Map<String, String> genre) {
            }

            public void saveGender(String code, String value) {
            }

            public void saveAge(String code, String value) {
                ages.add(code);
            }
        });
        // commitNow attaches the fragment at once; the idle that follows runs any work the
        // fragment posted while creating its grid.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = host.findViewById(R.id.grid_view);
        // The age grid must hold five cells.
        assertEquals(5, grid.getChildCount());

        // Position 2 and id 2; the callback must then receive code "2" exactly once.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[2]", ages.toString());
        ImageView picked = grid.getChildAt(2).findViewById(R.id.questionnaire_item_image);
        // The tapped cell's image must switch to the "on" drawable of that age.
        assertEquals(R.drawable.btn_survey_age_24_on, shadowOf(picked.getDrawable()).getCreatedFromResId());
    }

    /** Taps answer `position` of page `pageIndex` (0 gender, 1 genre); on the genre page also confirms. */
    private static void tap(ViewGroup pager, int pageIndex, int position) {
        // The pager's child index is used as the page index, so both pages must already be
        // attached, in order.
        View page = pager.getChildAt(pageIndex);
        GridView grid = page.findViewById(R.id.grid_view);
        // The clicked view is built fresh from the adapter for that position, not taken from the
        // grid's children.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        View confirm = page.findViewById(R.id.btn_confirm);
        // The null check lets one helper serve both pages, since only a page that has a confirm
        // button gets it pressed.
        if (confirm != null) {
            confirm.performClick();
        }
    }

    private static Genre genre(String code, String name, int index) {
        Genre genre = new Genre();
        genre.setCode(code);
        genre.setName(name);
        genre.setIndex(index);
        return genre;
    }

    /**
     * Like an exact-text search, but a substring is enough, so a row whose text contains the title
     * also counts.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
