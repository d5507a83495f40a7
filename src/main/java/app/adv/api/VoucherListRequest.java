package app.adv.api;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.setting.model.bean.VoucherResult;

/**
 * 礼券列表请求类
 */
public class VoucherListRequest extends ApiGetRequest<VoucherResult> {
    /**
     * Pages through the voucher list from offset start, asking for a fixed page size of 20 per
     * request.
     */
    public VoucherListRequest(int start, Listener<VoucherResult> listener,
                              ErrorListener errorListener) {
        super(UrlHelper.getPayUrl(R.id.api_wallet_bean_list, start, 20),
                VoucherResult.class, listener, errorListener);
    }
}
