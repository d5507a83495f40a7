/*
 * Opens the recommend page against a stub server holding two popular titles and one recommended
 * title. Before that, login_type "PHONE" is written into the "preferences_app" preferences. The
 * test waits until the list adapter has one row and the grid adapter two cells, reads their text
 * through getView, and checks that the login layout is absent. It then taps the setting action and
 * captures the questionnaire intent.
 */
package com.naver.linewebtoon.cn.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;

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
 * The older recommend page, from its own intent: a signed-in user sees the titles recommended to
 * him and the popular ones from the server; the reset button opens the questionnaire.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Two popular titles and one recommended title with a description; these counts are what
        // the test waits for.
        server = StubServer.start(0, JsonParser.parseString("{\"popularTitles\": [{\"titleNo\": 1, \"titleName\": \"热门一\"},"
                + " {\"titleNo\": 2, \"titleName\": \"热门二\"}],"
                + " \"recommendTitles\": [{\"titleNo\": 3, \"titleName\": \"推荐\", \"titleDesc\": \"你会喜欢\"}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        // commit stores the login type synchronously, before the activity is built and reads its
        // state.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences_app", Context.MODE_PRIVATE)
                .edit().putString("login_type", "PHONE").commit();
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void signedInUserSeesRecommendedAndPopularTitles() throws Exception {
        RecommendActivity page = Robolectric.buildActivity(RecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendActivity.class)).setup().get();
        ListView recommended = page.findViewById(R.id.list_view);
        GridView popular = page.findViewById(R.id.grid_view);
        // The list and the grid are filled by separate requests, so both counts must be reached
        // before either is read.
        waitFor(() -> recommended.getAdapter().getCount() == 1 && popular.getAdapter().getCount() == 2);

        // getView with a null convertView builds a new row bound to position 0, so its text can be
        // read without layout.
        View row = recommended.getAdapter().getView(0, null, recommended);
        assertEquals("推荐", ((TextView) row.findViewById(R.id.recommend_item_name)).getText().toString());
        assertEquals("你会喜欢", ((TextView) row.findViewById(R.id.recommend_item_desc)).getText().toString());
        // Position 1 of the grid is the second popular title, "热门二".
        View cell = popular.getAdapter().getView(1, null, popular);
        assertEquals("热门二", ((TextView) cell.findViewById(R.id.recommend_item_name)).getText().toString());
        // A null lookup means the login prompt is not in the view hierarchy at all for a signed-in
        // user.
        assertNull(page.findViewById(R.id.recommend_login_layout));

        page.findViewById(R.id.action_setting).performClick();
        assertEquals(QuestionnaireActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Polls up to 500 rounds of draining the main looper and a 10 ms sleep. Unlike the other
     * waits, it asserts the condition at the end, so a timeout fails right here.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
