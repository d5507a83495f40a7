/*
 * Hosts VipTabFragment in VipCardHomeActivity and serves a vipHome whose single VIP_NEW module
 * holds one title. The fragment is added under android.R.id.content with commitNow. The test waits
 * until a works item shows that title's name, then checks the module heading. The server is
 * started inside the test; tearDown clears "webtoon.server" and stops it.
 */
package com.naver.linewebtoon.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.talvono.VipCardHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The VIP tab lists the benefits the server's VIP home gives: the recommended works module with
 * its titles. No screen of the program holds the tab yet, so a Hilt screen of the VIP part hosts it.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTabFragmentTest {

    private StubServer server;

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void listsTheRecommendedWorks() throws Exception {
        // With vipStatus false and one module holding one title, there is one heading and one
        // works item, so the first match of each id is the one under test.
        server = StubServer.start(0, JsonParser.parseString("{\"vipHome\": {\"vip\": {\"vipStatus\": false},"
                + " \"moduleList\": [{\"moduleType\": \"VIP_NEW\", \"moduleTitle\": \"新作榜\", \"titleList\":"
                + " [{\"titleNo\": 7, \"title\": \"山海\", \"viewer\": \"SCROLL\"}]}]}}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        VipCardHomeActivity host = Robolectric.buildActivity(VipCardHomeActivity.class).setup().get();
        VipTabFragment tab = new VipTabFragment();
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.requireView().findViewById(R.id.vipCardBenefitRecyclerView);
        // The null check comes first because the works item exists only once the server answer is
        // bound. contentEquals compares the shown CharSequence directly.
        waitFor(() -> list.findViewById(R.id.vipBenefitWorksItemTitle) != null
                && "山海".contentEquals(((TextView) list.findViewById(R.id.vipBenefitWorksItemTitle)).getText()));
        assertEquals("新作榜", ((TextView) list.findViewById(R.id.vip_benefit_title)).getText().toString());
    }

    /**
     * Runs up to 500 passes of idling and 10 ms sleeps. The closing assertTrue fails the test
     * right here if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
