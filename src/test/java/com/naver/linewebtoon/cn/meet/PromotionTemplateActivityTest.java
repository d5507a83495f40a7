/*
 * Serves one promotion record from a stub server, and before each test marks the user as logged in
 * by phone in the app's preferences. The first test opens the campaign page, waits for its list to
 * fill and lays it out. It then clicks the reward button and polls the server's own record until
 * the award flag flips. The second test has a plain caller launch the floating sheet for result,
 * builds the sheet from the captured intent, reads its progress text and closes it. waitFor
 * alternates between draining the main looper and sleeping, so replies from other threads and
 * main-thread posts both get a chance to land.
 */
package com.naver.linewebtoon.cn.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.promotion.view.PromotionTemplateActivity;
import com.naver.linewebtoon.cn.promotion.view.PromotionTemplateFloatActivity;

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
 * A promotion campaign page (waits for ApplicationComponent: its view model is a Hilt one): the
 * page shows the campaign's rows, and the reward button of a finished campaign takes the award. The
 * floating campaign sheet (PromotionTemplateFloatActivity: nothing opens it), from its own intent,
 * shows the campaign's progress, and its close button leaves with an OK result.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionTemplateActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Activity 7 has finished 3 of 3 tasks, with completedYn Y and receivedAwardYn N, so each
        // test starts from a finished, unrewarded campaign.
        server = StubServer.start(0, JsonParser.parseString("{\"promotions\": [{\"activityId\": 7,"
                + " \"activityName\": \"春日活动\", \"completedTaskCount\": 3, \"targetTaskCount\": 3,"
                + " \"completedYn\": \"Y\", \"receivedAwardYn\": \"N\"}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        // commit writes synchronously, so the login type is stored before any activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences_app", Context.MODE_PRIVATE)
                .edit().putString("login_type", "PHONE").commit();
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void rewardButtonOfAFinishedCampaignTakesTheAward() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionTemplateActivity.class)
                .putExtra("promotionId", 7);
        PromotionTemplateActivity activity = Robolectric.buildActivity(PromotionTemplateActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The page counts as ready only once the adapter exists and holds four rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // The list is measured and laid out by hand, 1080 wide and 100000 tall, so every row is
        // bound and can be found by id.
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);

        activity.findViewById(R.id.reward_btn).performClick();
        // The test reads the stored record back from the stub server, so it passes only once the
        // server's copy has changed to Y.
        waitFor(() -> "Y".equals(server.find("promotions", "activityId", 7).get("receivedAwardYn").getAsString()));
        assertEquals("Y", server.find("promotions", "activityId", 7).get("receivedAwardYn").getAsString());
    }

    @Test
    public void floatingSheetShowsProgressAndClosesWithOk() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Promotion 7 and the value 3 go to launchForResult. The intent it starts is taken from
        // the caller's shadow and used to build the sheet.
        PromotionTemplateFloatActivity.launchForResult(caller, 7, 3);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        PromotionTemplateFloatActivity sheet = Robolectric.buildActivity(PromotionTemplateFloatActivity.class, intent).setup().get();
        RecyclerView list = sheet.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);
        // progress_text is looked up inside the list, so it must sit in one of the bound rows.
        assertEquals("3/3", ((TextView) list.findViewById(R.id.progress_text)).getText().toString());

        sheet.findViewById(R.id.close_btn).performClick();
        assertTrue(sheet.isFinishing());
        // The result code is read from the sheet's shadow after the close.
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
    }

    /**
     * Polls up to 500 times, draining the main looper and then sleeping 10 ms, which is about five
     * seconds at most. The final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
