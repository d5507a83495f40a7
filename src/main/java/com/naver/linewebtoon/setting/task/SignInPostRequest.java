package com.naver.linewebtoon.setting.task;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;

import java.util.Map;

/**
 * POSTs a sign-in claim; it shares the RewardResult response type with task rewards.
 */
public class SignInPostRequest extends ApiGetRequest<RewardResult> {

	private String awardType;

	public SignInPostRequest(String awardType, Response.Listener<RewardResult> listener, Response.ErrorListener errorListener) {
		super(Method.POST, UrlHelper.getUrl(R.id.api_app_task_signIn), RewardResult.class, listener, errorListener);
		this.awardType = awardType;
	}

	@Override
	protected Map<String, String> getParams() {
		// Keeps the base parameters and adds awardType.
		Map<String, String> params = super.getParams();
		params.put("awardType", awardType);
		return params;
	}
}
