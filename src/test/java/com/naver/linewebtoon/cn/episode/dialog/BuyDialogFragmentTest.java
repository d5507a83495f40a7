/*
 * Drives the title page of title 7 against a stub server and checks what the buy dialog does for
 * each kind of episode: a borrowable one, one the wallet can't pay for, a purchase followed by a
 * second dialog, and a paid one confirmed with no coins. Each test reaches the dialog through
 * openEpisode, which waits for the server-fed lists, lays them out, taps a row and then finds the
 * dialog by its tag. Assertions read flags such as borrowed or purchased back from the stub's own
 * JSON entries. setUp must point the webtoon.server property at the stub before any activity is
 * built.
 */
package com.naver.linewebtoon.cn.episode.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.episode.model.TradeInfo;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.setting.recharge.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A locked episode tapped on the title page opens the buy dialog instead of the viewer; borrowing
 * it opens it; coins short of the price lead to the recharge dialog.
 * Buying a paid episode with an empty wallet: the server refuses, the episode stays unbought and
 * the buy dialog stays open. Needs the Hilt graph (ApplicationComponent) for PayDialogViewModel.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyDialogFragmentTest {

    /**
     * A new stub is started for each test, so wallet changes and purchase flags from one test
     * never reach the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each episode has its own role: episode 6 is borrowable; episode 8 has 1 coin against a
        // price of 3; episodes 9 and 10 share a 12-coin account with prices 5 and 40. The single
        // recharge product is the one the recharge dialog must list.
        server = StubServer.start(0, JsonParser.parseString("{\"titles\": [{\"titleNo\": 7, \"title\": \"Seven\", \"synopsis\": \"A week.\"}], \"episodes\": ["
                + "{\"titleNo\": 7, \"episodeNo\": 5, \"episodeTitle\": \"Five\", \"price\": 3},"
                + "{\"titleNo\": 7, \"episodeNo\": 6, \"episodeTitle\": \"Six\", \"canBorrow\": true, \"isBorrow\": true, \"imageInfo\": []},"
                + "{\"titleNo\": 7, \"episodeNo\": 8, \"episodeTitle\": \"Eight\", \"isSale\": \"Y\", \"price\": 3,"
                + " \"tradeInfo\": {\"memberAccountVO\": {\"account\": 1}, \"comboListNew\": [{\"price\": 3}]}},"
                + "{\"titleNo\": 7, \"episodeNo\": 9, \"isSale\": \"Y\", \"price\": 5, \"tradeInfo\": {\"memberAccountVO\": {\"account\": 12}, \"comboListNew\": [{\"price\": 5}]}},"
                + "{\"titleNo\": 7, \"episodeNo\": 10, \"isSale\": \"Y\", \"price\": 40, \"tradeInfo\": {\"memberAccountVO\": {\"account\": 12}, \"comboListNew\": [{\"price\": 40}]}}],"
                + "\"rechargeProducts\": [{\"productId\": \"11\", \"name\": \"600\", \"price\": 600}]}").getAsJsonObject());
        // Set after start so it carries this run's actual URL; it must be in place before
        // openEpisode builds any activity.
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        // Cleared before the stop, so no later test picks up the URL of a stopped server.
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void lockedEpisodeOpensOnceBorrowed() throws Exception {
        // Position 1 is the borrowable episode 6, as the viewer extra asserted below confirms.
        EpisodeDetailActivity page = openEpisode(1);
        BuyDialogFragment dialog = (BuyDialogFragment) page.getSupportFragmentManager().findFragmentByTag("buyDialog");
        // Tapping a locked episode must not have started the viewer; peek leaves the start queue
        // untouched, so the later get still sees the viewer start.
        assertNull(shadowOf(page).peekNextStartedActivity());

        dialog.requireView().findViewById(R.id.confirmBtn).performClick();
        // The borrow goes through the stub server off the main thread, so the viewer start is
        // polled for rather than expected right after the click.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);

        assertTrue(server.find("episodes", "episodeNo", 6).get("borrowed").getAsBoolean());
        // get consumes the start that peek only observed.
        Intent viewer = shadowOf(page).getNextStartedActivity();
        assertEquals(WebtoonViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(6, viewer.getIntExtra(WebtoonViewerActivity.EXTRA_EPISODE_NO, 0));
        // Once the viewer opens, the dialog must no longer be attached.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void coinsShortOfThePriceOpenTheRechargeDialog() throws Exception {
        // Position 2 is episode 8, whose 1-coin account is below its price of 3, so confirming
        // cannot buy it and a recharge is offered instead.
        EpisodeDetailActivity page = openEpisode(2);
        BuyDialogFragment dialog = (BuyDialogFragment) page.getSupportFragmentManager().findFragmentByTag("buyDialog");
        dialog.requireView().findViewById(R.id.confirmBtn).performClick();
        // Runs the posted fragment transaction so the recharge dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();

        RechargeDialogFragment recharge = (RechargeDialogFragment) page.getSupportFragmentManager().findFragmentByTag("recharge");
        RecyclerView products = recharge.requireView().findViewById(R.id.recyclerview);
        // The product list loads from the stub's rechargeProducts, which has exactly one entry.
        waitFor(() -> products.getAdapter().getItemCount() == 1);
        // Without a layout pass the RecyclerView has no child views, and getChildAt(0) would
        // return null.
        layout(products);
        TextView product = (TextView) products.getChildAt(0);
        assertEquals("600", product.getText().toString());
        // Opening the recharge dialog must leave the episode unbought.
        assertFalse(server.find("episodes", "episodeNo", 8).has("purchased"));

        // A product tap hands over to RechargeActivity; the coins are not bought inside the
        // dialog.
        product.performClick();
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dialogShowsThePriceAndTheWalletLeftByABuy() throws Exception {
        // The wallet starts at 12 coins; the expected 7 below is 12 less the 5-coin price of
        // episode 9, bought first.
        server.object("wallet").addProperty("account", 12);
        EpisodeDetailActivity page = openEpisode(3);
        page.getSupportFragmentManager().findFragmentByTag("buyDialog").requireView().findViewById(R.id.confirmBtn).performClick();
        // The viewer starts only after the purchase completes, so the wallet has been charged
        // before the second page opens.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);

        // A second page is built so that its dialog reads the wallet after the purchase; position
        // 4 is the 40-coin episode 10.
        View dialog = openEpisode(4).getSupportFragmentManager().findFragmentByTag("buyDialog").requireView();
        assertEquals("40", ((TextView) dialog.findViewById(R.id.onlyCoinNumber)).getText().toString());
        assertEquals("阅读币", ((TextView) dialog.findViewById(R.id.onlyCoinUnit)).getText().toString());
        assertEquals("7", ((TextView) dialog.findViewById(R.id.bottomCoinCount)).getText().toString());
    }

    /** Taps the episode at the position of the title page's episode row; its buy dialog opens. */
    private static EpisodeDetailActivity openEpisode(int position) throws InterruptedException {
        // setup() takes the activity through create, start and resume, so its load from the stub
        // has begun when this returns.
        EpisodeDetailActivity page = Robolectric.buildActivity(EpisodeDetailActivity.class,
                EpisodeDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 7)).setup().get();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        // The outer list fills asynchronously; at least two rows are awaited before the episode
        // list is looked up inside them.
        waitFor(() -> rows.getAdapter().getItemCount() >= 2);
        // Laying out the outer list creates its row views, including the one that holds the
        // episode list, so the inner list can only be found after this.
        layout(rows);
        RecyclerView episodes = page.findViewById(R.id.episodeListRecyclerView);
        layout(episodes);
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so the inner layout above is required.
        episodes.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("buyDialog") != null);
        // Lets the dialog's view be created so callers can call requireView at once.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Forces a measure and layout at a fixed 720 by 2000 pixels, so the RecyclerView binds child
     * views for the rows that fit in that size.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 2000);
    }

    /**
     * Polls up to 200 times, about 4 seconds, sleeping on the real clock so network threads can
     * progress, then idling the main looper so their posted results are delivered. A condition
     * that is already true returns without any sleep; if the tries run out, the final assert fails
     * the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void paidEpisodeStaysLockedWithoutCoins() throws Exception {
        // Unlike the other tests, this one shows the dialog directly on the page instead of
        // tapping a row.
        FragmentActivity activity = Robolectric.buildActivity(EpisodeDetailActivity.class,
                EpisodeDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 7)).setup().get();
        // The TradeInfo carries only the title, the episode number and the name; no account or
        // price is set on it.
        TradeInfo info = new TradeInfo();
        info.setTitleNo(7);
        info.setEpisodeNo(5);
        info.setEpisodeName("Five");
        BuyDialogFragment dialog = BuyDialogFragment.newInstance(info);
        dialog.show(activity.getSupportFragmentManager(), "buy");
        shadowOf(Looper.getMainLooper()).idle();
        TextView confirm = dialog.requireView().findViewById(R.id.confirmBtn);
        // Checks that the dialog rendered its confirm button with the expected label before the
        // button is used.
        assertEquals("确定", confirm.getText().toString());

        confirm.performClick();
        // When nothing should change there is no event to wait for, so a fixed 50 rounds of 20 ms,
        // about 1 second, give the refused request time to come back.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The server must not have marked episode 5 as purchased, and the dialog must still be
        // attached.
        assertFalse(server.find("episodes", "episodeNo", 5).has("purchased"));
        assertTrue(dialog.isAdded());
    }
}
