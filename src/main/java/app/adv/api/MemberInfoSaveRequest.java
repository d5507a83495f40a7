package app.adv.api;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.setting.model.bean.MemberInfo;

/**
 * 保存用户信息请求类
 */
public class MemberInfoSaveRequest extends ApiGetRequest<Boolean> {


    /**
     * The gender, birthday, nickname and image go into the URL in this order to match the resource
     * template.
     */
    public MemberInfoSaveRequest(MemberInfo memberInfo, Listener<Boolean> listener,
                                 ErrorListener errorListener) {
        super(UrlHelper.getUrl(R.id.member_info_save, memberInfo.getGender(), memberInfo.getBirthday(),
                        memberInfo.getNickname(), memberInfo.getImage()),
                Boolean.class,
                listener,
                errorListener);
    }
}
