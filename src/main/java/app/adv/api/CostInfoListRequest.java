package app.adv.api;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.setting.model.bean.CostInfoResult;

/**
 * 消费明细请求类
 */
public class CostInfoListRequest extends ApiGetRequest<CostInfoResult> {
    /**
     * Pages through consumption records from offset start, 20 per page; type is passed through as
     * a filter value in the URL.
     */
    public CostInfoListRequest(int start, String type, Listener<CostInfoResult> listener,
                               ErrorListener errorListener) {
        super(UrlHelper.getPayUrl(R.id.api_wallet_list, start, 20, type),
                CostInfoResult.class, listener, errorListener);
    }
}
