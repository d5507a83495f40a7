/*
 * Drives RechargeActivity against a local StubServer seeded with a wallet of 100 beans and one
 * product with id "11". The test loads the shop, taps the product, picks Alipay in the pay-type
 * dialog, waits for the unfinished-payment dialog, then confirms payment. setUp must run before
 * the activity is built, because the app takes its server address from the "webtoon.server" system
 * property and its login type from preferences. tearDown clears the property before stopping the
 * server, so a later test never reaches a dead port. Orders and the wallet are read back from the
 * server to check what the app sent.
 */
package com.naver.linewebtoon.setting.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.pay.storage.OrderInfoManager;
import stubserver.StubServer;

/**
 * Recharging coins: the shop shows the balance and packages from the server; a package paid with
 * Alipay, whose stand-in answers "cancelled", leaves an unpaid order pending and adds no coins, and
 * the user's "paid" tap asks the server, which still answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    /**
     * Started fresh for each test on port 0, which means any free port; getUrl reports the port it
     * actually got.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The bean count of 100 here is the figure the balance text must show, both before and
        // after the failed payment.
        server = StubServer.start(0, JsonParser.parseString("{\"wallet\": {\"account\": 0, \"bean\": 100},"
                + " \"rechargeProducts\": [{\"productId\": \"11\", \"name\": \"600\", \"price\": 600, \"bean\": 600}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        // commit() writes synchronously, so the activity already sees the PHONE login type when it
        // is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences_app", Context.MODE_PRIVATE)
                .edit().putString("login_type", "PHONE").commit();
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void cancelledPaymentAddsNoCoinsAndKeepsOrderPending() throws Exception {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)).setup().get();
        TextView balance = activity.findViewById(R.id.recharge_balance);
        ViewGroup products = activity.findViewById(R.id.recharge_products);
        // Products arrive from the server off the main thread, so the list is polled until it
        // holds the one seeded product. The balance is checked only after that.
        waitFor(() -> products.getChildCount() == 1);
        assertEquals("余额：100 阅读币", balance.getText().toString());

        products.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The idle just above lets the click's fragment transaction commit; otherwise no fragment
        // would be found under this tag.
        DialogFragment payType = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_pay");
        payType.requireView().findViewById(R.id.pay_type_alipay).performClick();
        // "充值中" shows first; the stand-in's answer comes from another thread
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && "支付未完成".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Local order info is kept even though payment did not finish.
        assertTrue(OrderInfoManager.hasOrderInfo(activity));
        JsonObject order = server.list("orders").get(0).getAsJsonObject();
        assertEquals("11", order.get("productId").getAsString());
        assertEquals("alipay", order.get("payment").getAsString());

        // "已完成支付": the server is asked and still answers unpaid
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until a new dialog replaces the one just tapped, which shows that the confirm
        // round trip has answered.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(OrderInfoManager.hasOrderInfo(activity));
        assertEquals("unpaid", order.get("status").getAsString());
        // The server's wallet is unchanged at 100, so no coins were credited.
        assertEquals(100, server.object("wallet").get("bean").getAsInt());
        assertEquals("余额：100 阅读币", balance.getText().toString());
    }

    /**
     * Polls up to 500 times, each time running the main looper's queue and then sleeping 10 ms,
     * for about 5 seconds of real time. The last assert fails the test instead of letting it hang
     * or go on with the condition false.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
