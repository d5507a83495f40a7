/*
 * Drives the older VIP purchase page against a stub server that holds two type-1 cards and a
 * non-VIP member. It first waits until both the card list and the submit text have loaded. Then it
 * taps the second card, ticks the agreement, submits, and picks Alipay in the pay-way dialog.
 * Finally it reads the server's recorded orders to check which product was ordered and that it
 * stayed unpaid. Every tap goes through tap so the click throttle has passed, and every wait goes
 * through waitFor so answers get delivered to the main thread.
 */
package com.naver.linewebtoon.talvono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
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
 * The older VIP purchase page, from its own intent: it lists the cards from the server; once the
 * agreement is ticked, buying asks for a pay way, and an Alipay order (the stand-in answers
 * cancelled) stays unpaid: no VIP is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCardOpenActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Product "21" and product "22" differ in name and description, so the texts show which
        // card is selected: "30天" for the first and "365天" for the second.
        server = StubServer.start(0, JsonParser.parseString("{\"vipHome\": {\"vip\": {\"vipStatus\": false}},"
                + " \"vipProducts\": [{\"productId\": \"21\", \"name\": \"月卡\", \"priceYuan\": \"15\", \"type\": 1, \"description\": \"30天\"},"
                + " {\"productId\": \"22\", \"name\": \"年卡\", \"priceYuan\": \"150\", \"type\": 1, \"description\": \"365天\"}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        // Sets login_type to PHONE in the app's "preferences_app" file before the activity is
        // built; commit finishes the write synchronously, so it is in place before the activity
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences_app", Context.MODE_PRIVATE)
                .edit().putString("login_type", "PHONE").commit();
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void listsCardsAndAlipayOrderGrantsNoVip() throws Exception {
        VipCardOpenActivity page = Robolectric.buildActivity(VipCardOpenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipCardOpenActivity.class)).setup().get();
        ViewGroup cards = page.findViewById(R.id.cardOpenCardParent);
        TextView submit = page.findViewById(R.id.cardOpenCardSubmit);
        // The cards and the member's VIP state (the submit button's text, the layout's until then) come in two answers.
        waitFor(() -> cards.getChildCount() == 2 && "开通唉唉卡".contentEquals(submit.getText()));
        // Child index 1 holds "年卡", so the rows keep the server's product order.
        assertEquals("年卡", ((TextView) cards.getChildAt(1).findViewById(R.id.card_type_name)).getText().toString());
        // Before any tap the description already shows the first card's "30天", so the first card
        // starts out selected.
        assertEquals("30天", ((TextView) page.findViewById(R.id.cardOpenCardDescText)).getText().toString());

        // Selecting the second row switches the shared description to that card's "365天".
        tap(cards.getChildAt(1));
        assertEquals("365天", ((TextView) page.findViewById(R.id.cardOpenCardDescText)).getText().toString());
        // The agreement icon is ticked before submit; the submit tap then opens the pay-way
        // dialog, which is looked up by its "dialog_pay" tag.
        tap(page.findViewById(R.id.cardOpenCardPrivacyIcon));
        tap(page.findViewById(R.id.cardOpenCardSubmit));
        DialogFragment payWays = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("dialog_pay");
        // requireView needs the dialog's view to exist; tap idles the looper after each click, so
        // the transaction that shows the dialog has already run.
        tap(payWays.requireView().findViewById(R.id.pay_type_alipay));

        // Payment does not succeed here, so the page ends with the error-result dialog; waiting
        // for its tag marks the end of the order round trip.
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("dialog_pay_result_error") != null);
        // The only recorded order is for "22", the card selected above, and the server still has
        // it as "unpaid".
        JsonObject order = server.list("orders").get(0).getAsJsonObject();
        assertEquals("22", order.get("productId").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        // No success-result dialog was shown, so no VIP came from this order.
        assertNull(page.getSupportFragmentManager().findFragmentByTag("dialog_pay_result_success"));
    }

    /** A user's tap, after the clicks' throttle interval. */
    private static void tap(View view) {
        // Moving the main looper clock 2 s forward before the click lets the throttle window from
        // the previous tap run out; without this, a second tap right after the first could be
        // ignored.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        view.performClick();
        // Runs what the click posted, such as showing a dialog or a toast, before the caller looks
        // for it.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Same polling as in the other tests: at most 500 rounds of idling the main looper and
     * sleeping 10 ms, then assertTrue on the condition.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
