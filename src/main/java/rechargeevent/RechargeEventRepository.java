/*
 * RechargeEventUseCase calls it with the goods id and a payment name.
 */
package rechargeevent;

import com.android.volley.Response;
import com.naver.linewebtoon.pay.model.OrderInfoResult;

/**
 * Data of the recharge event page: the order of an event goods (the event-only order request).
 */
public interface RechargeEventRepository {

    /**
     * A success reaches listener and a failure reaches errorListener.
     */
    void requestOrderInfo(int goodsSid, String payment, Response.Listener<OrderInfoResult> listener,
                          Response.ErrorListener errorListener);
}
