/*
 * Seeds the server with two coupon records: one with title, episode and used time, and one with an
 * end time. It builds CardConsumeListActivity, then polls until both rows exist and their bound
 * texts appear. The rows are checked through shownTexts, which lists only the visible TextViews
 * among a row's direct children.
 */
package com.naver.linewebtoon.talvono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The coupon use log lists a used coupon with its episode and an expired one with its end time. */
@RunWith(RobolectricTestRunner.class)
public class CardConsumeListActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Statuses 2 and 4 are the ones the asserts below see rendered as used and expired rows.
        server = StubServer.start(0, JsonParser.parseString("{\"cardConsumes\": ["
                + "{\"code\": \"C1\", \"name\": \"阅读券\", \"titleName\": \"Sea Letters\", \"episodeName\": \"Ep. 3\", \"usedTime\": \"2026-12-01\", \"status\": 2},"
                + "{\"code\": \"C2\", \"name\": \"阅读券\", \"endTime\": \"2026-11-30\", \"status\": 4}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void listsUsedAndExpiredCoupons() throws Exception {
        CardConsumeListActivity activity = Robolectric.buildActivity(CardConsumeListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardConsumeListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.cardConsumeRecyclerView);
        // the rows' texts are data-bound: they are set on the frame after the rows are laid out
        for (int i = 0; i < 500 && (list.getChildCount() < 2 || !shownTexts((ViewGroup) list.getChildAt(0)).contains("Sea Letters")
                || !shownTexts((ViewGroup) list.getChildAt(1)).contains("过期失效")); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(2, list.getChildCount());
        List<String> used = shownTexts((ViewGroup) list.getChildAt(0));
        assertTrue(used.toString(), used.contains("Sea Letters") && used.contains("Ep. 3") && used.contains("消耗时间：2026-12-01"));
        List<String> expired = shownTexts((ViewGroup) list.getChildAt(1));
        // The assert message is the row's text list, so a failure shows exactly what the row
        // displayed.
        assertTrue(expired.toString(), expired.contains("过期失效") && expired.contains("过期时间：2026-11-30") && expired.contains("-1阅读券"));
        // Only visible TextViews are counted, so a field hidden with GONE or INVISIBLE does not
        // add to the four, while a visible empty one would.
        assertEquals(expired.toString(), 4, expired.size());
    }

    /**
     * Looks only at the row's direct children; a TextView nested in an inner layout is not seen.
     */
    private static List<String> shownTexts(ViewGroup row) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) child).getText().toString());
            }
        }
        return texts;
    }
}
