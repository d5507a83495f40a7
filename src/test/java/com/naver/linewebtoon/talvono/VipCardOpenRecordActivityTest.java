/*
 * Checks the purchase records page against a stub server that holds one record. The test builds
 * the activity, then repeatedly idles the main looper and gathers every TextView text under the
 * pager until the order number line appears. It then asserts the formatted order, payment, time
 * and amount texts. collect walks the view tree depth first.
 */
package com.naver.linewebtoon.talvono;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The purchase records (交易明细) list the member's card purchases from the server. */
@RunWith(RobolectricTestRunner.class)
public class VipCardOpenRecordActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The record's orderNo, payment, paidTime and amountShow are the fields whose texts are
        // checked below.
        server = StubServer.start(0, JsonParser.parseString("{\"cardOpenRecords\": [{\"orderNo\": \"V1001\", \"productName\": \"月卡\","
                + " \"title\": \"开通\", \"payment\": \"支付宝\", \"amountShow\": \"¥15\", \"paidTime\": \"2026-12-01\"}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void listsThePurchases() throws Exception {
        VipCardOpenRecordActivity page = Robolectric.buildActivity(VipCardOpenRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipCardOpenRecordActivity.class)).setup().get();
        List<String> texts = new ArrayList<>();
        // Stops as soon as the labelled order number appears, after at most 500 rounds of 10 ms
        // each.
        for (int i = 0; i < 500 && !texts.contains("订单号：V1001"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            // texts is emptied each round, so it holds only the texts of the latest tree and never
            // the same text twice from earlier rounds.
            texts.clear();
            collect(page.findViewById(R.id.cardOpenRecordPager), texts);
        }
        // The page adds the "订单号：", "支付方式：" and "购买时间：" labels, while the amount is shown exactly
        // as sent. On failure the message lists every text that was collected.
        assertTrue(texts.toString(), texts.contains("订单号：V1001") && texts.contains("支付方式：支付宝")
                && texts.contains("购买时间：2026-12-01") && texts.contains("¥15"));
    }

    /**
     * Visits the tree depth first and adds each TextView's text; visibility is not checked, so
     * hidden texts count as well.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
