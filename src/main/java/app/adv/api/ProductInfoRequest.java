package app.adv.api;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.pay.model.ProductInfoResult;

/**
 * Fetches the products on display for payment.
 */
public class ProductInfoRequest extends ApiGetRequest<ProductInfoResult> {

    /**
     * Sent as POST with no parameters.
     */
    public ProductInfoRequest(Listener<ProductInfoResult> listener, ErrorListener errorListener) {
        super(Request.Method.POST, UrlHelper.getPayUrl(R.id.api_pay_show), ProductInfoResult.class, listener, errorListener);
    }
}
