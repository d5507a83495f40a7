/*
 * Tests AutoPayActivity against a StubServer that each test starts with its own data and tearDown
 * stops. The first test seeds two titles with autoPay 1, waits for both rows, and turns the second
 * switch off. It then checks that only that title's autoPay changed on the server and that the
 * switch stays off. The second test routes the order save to answer with code 500 and waits for
 * the failure toast. waitFor polls up to 500 times, about 5 seconds.
 */
package com.naver.linewebtoon.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Auto-pay of the next episode: the screen lists the titles the server has with auto-buy, and
 * turning one off is sent to the server; a payment order the server does not take is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoPayActivityTest {

    private StubServer server;

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void listsTitlesAndTurnsOneOff() throws Exception {
        server = StubServer.start(0, JsonParser.parseString("{\"autoPays\": ["
                + "{\"title\": {\"title\": \"山海\", \"titleNo\": 7, \"wriAuthor\": \"甲\"}, \"autoPay\": 1},"
                + "{\"title\": {\"title\": \"长夜\", \"titleNo\": 8, \"wriAuthor\": \"乙\"}, \"autoPay\": 1}]}")
                .getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        // as AutoPayActivity.start builds it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoPayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        AutoPayActivity activity = Robolectric.buildActivity(AutoPayActivity.class, intent).setup().get();

        // The list view may not exist yet, so it is null-checked before its two rows are counted.
        waitFor(() -> activity.findViewById(R.id.autopay_list) != null
                && ((RecyclerView) activity.findViewById(R.id.autopay_list)).getChildCount() == 2);
        RecyclerView list = activity.findViewById(R.id.autopay_list);
        assertEquals("山海", ((TextView) list.getChildAt(0).findViewById(R.id.auto_pay_title)).getText().toString());
        assertEquals("长夜", ((TextView) list.getChildAt(1).findViewById(R.id.auto_pay_title)).getText().toString());
        CompoundButton second = list.getChildAt(1).findViewById(R.id.auto_pay_switch);
        assertTrue(second.isChecked());

        second.performClick();
        // The server's second autoPays entry is fetched once and then polled until its autoPay
        // becomes 0.
        JsonObject kept = server.list("autoPays").get(1).getAsJsonObject();
        waitFor(() -> kept.get("autoPay").getAsInt() == 0);
        // The first entry must still be 1, since only the clicked title is turned off.
        assertEquals(1, server.list("autoPays").get(0).getAsJsonObject().get("autoPay").getAsInt());
        // Runs pending main-looper work so the switch is checked after the screen has handled the
        // result.
        ShadowLooper.idleMainLooper();
        assertFalse(((CompoundButton) list.getChildAt(1).findViewById(R.id.auto_pay_switch)).isChecked());
    }

    @Test
    public void orderTheServerRefusesShowsTheFailure() throws Exception {
        server = StubServer.start(0, JsonParser.parseString("{\"autoPays\": []}").getAsJsonObject());
        // the server answers the save with its own failure code in the result
        server.route("app/member/setOrder", request -> StubServer.ok(JsonParser.parseString("{\"code\": 500}")));
        System.setProperty("webtoon.server", server.getUrl());
        AutoPayActivity activity = Robolectric.buildActivity(AutoPayActivity.class).setup().get();

        // The title bar's right text opens the order choices, which are expected as 3 items.
        activity.findViewById(R.id.main_title_right_text).performClick();
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.auto_pay_recycler_view)).getAdapter().getItemCount() == 3);
        // Confirming sends the order to app/member/setOrder, which the route above answers with
        // code 500.
        activity.findViewById(R.id.pay_order_confirm_btn).performClick();
        // The screen's failure toast must appear within the waitFor limit.
        waitFor(() -> "设置失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Idles before sleeping, so work that is already posted runs before the first wait.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
