package app.adv.api;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.pay.model.OrderCheckResult;

/**
 * 订单校验，活动专用，查询是否支付成功
 */
public class OrderCheckEventRequest extends ApiGetRequest<OrderCheckResult> {


    /**
     * The event counterpart of OrderCheckRequest. It takes the same arguments but uses a different
     * resource id.
     */
    public OrderCheckEventRequest(String orderSn, String orderKey,
                                  Listener<OrderCheckResult> listener, ErrorListener errorListener) {
        super(Request.Method.POST, UrlHelper.getPayUrl(R.id.api_pay_check_event, orderSn, orderKey),
                OrderCheckResult.class, listener, errorListener);
    }
}
