package app.adv.api;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.pay.model.OrderCheckResult;

/**
 * 订单校验，查询是否支付成功
 */
public class OrderCheckRequest extends ApiGetRequest<OrderCheckResult> {


    /**
     * Uses POST even though the class extends the GET base type. orderSn and orderKey identify the
     * order whose payment status is checked.
     */
    public OrderCheckRequest(String orderSn, String orderKey,
                             Listener<OrderCheckResult> listener, ErrorListener errorListener) {
        super(Request.Method.POST, UrlHelper.getPayUrl(R.id.api_pay_check, orderSn, orderKey),
                OrderCheckResult.class, listener, errorListener);
    }

}
