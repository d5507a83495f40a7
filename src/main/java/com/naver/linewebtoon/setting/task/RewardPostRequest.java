package com.naver.linewebtoon.setting.task;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;

import java.util.Map;

/**
 * POSTs a reward claim for one task; the response is parsed into RewardResult.
 */
public class RewardPostRequest extends ApiGetRequest<RewardResult> {

	private String taskId;

	public RewardPostRequest(String taskId, Response.Listener<RewardResult> listener, Response.ErrorListener errorListener) {
		super(Method.POST, UrlHelper.getUrl(R.id.api_app_task_reward), RewardResult.class, listener, errorListener);
		this.taskId = taskId;
	}

	@Override
	protected Map<String, String> getParams() {
		// Adds taskId to the base parameters instead of replacing them, so whatever the base class
		// supplies is still sent.
		Map<String, String> params = super.getParams();
		params.put("taskId", taskId);
		return params;
	}
}
