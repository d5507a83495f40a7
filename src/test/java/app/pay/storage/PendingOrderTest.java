/*
 * Checks the full round trip of a pending payment order through OrderInfoManager under
 * Robolectric. An order saved against the application context is reported as present and read back
 * with its number and platform. After clearing, it is reported absent and getOrderInfo returns
 * null.
 */
package app.pay.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.naver.linewebtoon.kpay.core.constant.PayPlatform;
import com.naver.linewebtoon.kpay.core.model.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PendingOrderTest {

    @Test
    public void unfinishedOrderIsKeptUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        // Builds the order with Gson so that no constructor is needed, and the "type" string "QQ"
        // has to map onto the PayPlatform.QQ constant.
        OrderInfo order = new Gson().fromJson("{\"orderNo\":\"R20240101\",\"amount\":600,\"type\":\"QQ\"}", OrderInfo.class);
        OrderInfoManager.saveOrderInfo(context, order);

        assertTrue(OrderInfoManager.hasOrderInfo(context));
        OrderInfo kept = OrderInfoManager.getOrderInfo(context);
        assertEquals("R20240101", kept.getOrderNo());
        assertEquals(PayPlatform.QQ, kept.getType());

        OrderInfoManager.clearOrderInfo(context);
        assertFalse(OrderInfoManager.hasOrderInfo(context));
        assertNull(OrderInfoManager.getOrderInfo(context));
    }
}
