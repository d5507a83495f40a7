package com.naver.linewebtoon.cn.episode.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.cn.episode.model.TradeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Buying a paid episode with an empty wallet: the server refuses, the episode stays unbought and
 * the buy dialog stays open. Needs the Hilt graph (ApplicationComponent) for PayDialogViewModel.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyDialogFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, JsonParser.parseString("{\"episodes\": ["
                + "{\"titleNo\": 7, \"episodeNo\": 5, \"episodeTitle\": \"Five\", \"price\": 3}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void paidEpisodeStaysLockedWithoutCoins() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TradeInfo info = new TradeInfo();
        info.setTitleNo(7);
        info.setEpisodeNo(5);
        info.setEpisodeName("Five");
        BuyDialogFragment dialog = BuyDialogFragment.newInstance(info);
        dialog.show(activity.getSupportFragmentManager(), "buy");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.requireView().findViewById(R.id.confirmBtn).performClick();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(server.find("episodes", "episodeNo", 5).has("purchased"));
        assertTrue(dialog.isAdded());
    }
}
