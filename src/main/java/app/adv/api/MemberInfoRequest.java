package app.adv.api;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.setting.model.bean.MemberResult;

/**
 * 获取用户信息接口请求类
 */
public class MemberInfoRequest extends ApiGetRequest<MemberResult> {
    /**
     * Plain GET for the current member's profile. The URL takes no arguments.
     */
    public MemberInfoRequest(Listener<MemberResult> listener,
                             ErrorListener errorListener) {
        super(UrlHelper.getUrl(R.id.member_info_get),
                MemberResult.class,
                listener,
                errorListener);
    }
}
