package app.adv.api;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.pay.model.OrderInfoResult;

/**
 * 活动专用，获取订单信息
 */
public class OrderInfoEventRequest extends ApiGetRequest<OrderInfoResult> {


    /**
     * The event counterpart of OrderInfoRequest, with no orderSign. The fixed 2 is the last URL
     * argument.
     */
    public OrderInfoEventRequest(int goodsSid, String payment,
                                 Listener<OrderInfoResult> listener,
                                 ErrorListener errorListener) {
        super(Request.Method.POST, UrlHelper.getPayUrl(R.id.api_pay_recharge_event, goodsSid, payment,
                2),
                OrderInfoResult.class,
                listener, errorListener);
    }
}
