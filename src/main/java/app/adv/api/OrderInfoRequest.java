package app.adv.api;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.pay.model.OrderInfoResult;

/**
 * Creates a recharge order for a product. The constant 2 is a fixed URL argument placed between
 * payment and orderSign.
 */
public class OrderInfoRequest extends ApiGetRequest<OrderInfoResult> {


    /**
     * goodsSid picks the product, payment the payment channel, and orderSign is passed through
     * unchanged as the last URL argument.
     */
    public OrderInfoRequest(int goodsSid, String payment, String orderSign,
                            Listener<OrderInfoResult> listener,
                            ErrorListener errorListener) {
        super(Request.Method.POST, UrlHelper.getPayUrl(R.id.api_pay_recharge, goodsSid, payment,
                2, orderSign),
                OrderInfoResult.class,
                listener, errorListener);
    }
}
