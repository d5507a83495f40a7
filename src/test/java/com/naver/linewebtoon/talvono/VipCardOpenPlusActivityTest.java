package com.naver.linewebtoon.talvono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.pay.storage.OrderInfoManager;
import stubserver.StubServer;

/**
 * Buying a VIP card: the VIP home's banner opens the purchase page, which lists the cards from the
 * server; without the agreement ticked nothing is ordered; an Alipay order (the stand-in answers
 * cancelled) stays unpaid and pending, and blocks a new order until the server has it paid. An auto-renew card paid by WeChat asks the server for a
 * contract pre-sign instead of an order. A member's header leaves the cards on the first screen. When the cards change
 * on coming back to the page, a tapped card is one of the new cards.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCardOpenPlusActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, JsonParser.parseString("{\"vipHome\": {\"vip\": {\"vipStatus\": false, \"banner\": \"/vip.png\"}},"
                + " \"vipProducts\": [{\"productId\": \"21\", \"name\": \"月卡\", \"priceYuan\": \"15\", \"type\": 1, \"description\": \"30天\"},"
                + " {\"productId\": \"22\", \"name\": \"连续包月\", \"priceYuan\": \"12\", \"type\": 4, \"description\": \"自动续费\"}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences_app", Context.MODE_PRIVATE)
                .edit().putString("login_type", "PHONE").commit();
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void bannerOpensPurchaseAndAlipayOrderStaysUnpaid() throws Exception {
        VipCardHomeActivity home = Robolectric.buildActivity(VipCardHomeActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.vipCardBenefitHeader) != null);
        tap(home.findViewById(R.id.vipCardBenefitHeader));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(VipCardOpenPlusActivity.class.getName(), open.getComponent().getClassName());

        VipCardOpenPlusActivity page = Robolectric.buildActivity(VipCardOpenPlusActivity.class, open).setup().get();
        waitFor(() -> page.findViewById(R.id.vipOpenGoodsDesc) != null
                && "30天".contentEquals(((TextView) page.findViewById(R.id.vipOpenGoodsDesc)).getText()));
        assertEquals("开通唔唔卡", ((TextView) page.findViewById(R.id.vipOpenGoodsSubmit)).getText().toString());

        tap(page.findViewById(R.id.vipOpenGoodsSubmit));
        assertEquals("请勾选服务协议", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.list("orders").size());

        tap(page.findViewById(R.id.vipOpenGoodsPrivacyIcon));
        tap(page.findViewById(R.id.vipOpenGoodsSubmit));
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("dialog_pay_result_error") != null);
        android.app.Dialog dialog = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("dialog_pay_result_error")).requireDialog();
        assertEquals("支付未完成", ((TextView) dialog.findViewById(R.id.pay_result_message)).getText().toString());
        JsonObject order = server.list("orders").get(0).getAsJsonObject();
        assertEquals("21", order.get("productId").getAsString());
        assertEquals("alipay", order.get("payment").getAsString());
        assertTrue(order.get("vip").getAsBoolean());
        assertEquals("unpaid", order.get("status").getAsString());
        assertTrue(OrderInfoManager.hasOrderInfo(page));

        // the pending order blocks a new one and is checked again; once the server has it paid
        // (only a test can say so) the card is opened and nothing more is ordered
        order.addProperty("status", "success");
        tap(page.findViewById(R.id.vipOpenGoodsSubmit));
        waitFor(() -> !OrderInfoManager.hasOrderInfo(page));
        assertEquals("开通成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        assertEquals(1, server.list("orders").size());
    }

    @Test
    public void autoRenewCardByWechatAsksForContractNotOrder() throws Exception {
        VipCardOpenPlusActivity page = Robolectric.buildActivity(VipCardOpenPlusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipCardOpenPlusActivity.class)).setup().get();
        waitFor(() -> page.findViewById(R.id.vipOpenGoodsList) != null
                && ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.vipOpenGoodsList)).getChildCount() == 2);
        tap(((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.vipOpenGoodsList)).getChildAt(1));
        assertEquals("自动续费", ((TextView) page.findViewById(R.id.vipOpenGoodsDesc)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.payment_way_qq).getVisibility());

        tap(page.findViewById(R.id.payment_way_wechat));
        tap(page.findViewById(R.id.vipOpenGoodsPrivacyIcon));
        tap(page.findViewById(R.id.vipOpenGoodsSubmit));
        waitFor(() -> server.list("signRequests").size() == 1);
        assertEquals("22", server.list("signRequests").get(0).getAsJsonObject().get("productId").getAsString());
        // WeChat (not installed here) can't be started: the payment failed, no order was made
        waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
        assertEquals("支付失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        assertEquals(0, server.list("orders").size());
    }

    @Test
    public void memberHeaderLeavesTheCardsOnTheFirstScreen() throws Exception {
        JsonObject vip = server.object("vipHome").getAsJsonObject("vip");
        vip.addProperty("vipStatus", true);
        vip.addProperty("nickName", "reader");
        VipCardOpenPlusActivity page = Robolectric.buildActivity(VipCardOpenPlusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipCardOpenPlusActivity.class)).setup().get();
        // the list lays out only what fits: a header as high as the screen would leave the cards out
        waitFor(() -> page.findViewById(R.id.vipCardOpenHeadName) != null
                && "reader".equals(((TextView) page.findViewById(R.id.vipCardOpenHeadName)).getText().toString())
                && ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.vipOpenGoodsList)).getChildCount() > 1);
    }

    @Test
    public void cardTappedAfterTheCardsChangedIsANewCard() throws Exception {
        ActivityController<VipCardOpenPlusActivity> controller = Robolectric.buildActivity(VipCardOpenPlusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipCardOpenPlusActivity.class)).setup();
        VipCardOpenPlusActivity page = controller.get();
        waitFor(() -> page.findViewById(R.id.vipOpenGoodsDesc) != null
                && "30天".contentEquals(((TextView) page.findViewById(R.id.vipOpenGoodsDesc)).getText()));

        server.data().add("vipProducts", JsonParser.parseString("[{\"productId\": \"23\", \"name\": \"季卡\", \"priceYuan\": \"40\", \"type\": 1, \"description\": \"90天\"},"
                + " {\"productId\": \"24\", \"name\": \"年卡\", \"priceYuan\": \"150\", \"type\": 1, \"description\": \"365天\"}]"));
        controller.pause().resume();
        androidx.recyclerview.widget.RecyclerView cards = page.findViewById(R.id.vipOpenGoodsList);
        waitFor(() -> cards.getChildCount() == 2
                && "年卡".equals(((TextView) cards.getChildAt(1).findViewById(R.id.card_type_name)).getText().toString()));
        tap(cards.getChildAt(1));
        assertEquals("365天", ((TextView) page.findViewById(R.id.vipOpenGoodsDesc)).getText().toString());
    }

    /** A user's tap, after the clicks' throttle interval. */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
