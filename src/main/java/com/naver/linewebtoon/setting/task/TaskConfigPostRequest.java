package com.naver.linewebtoon.setting.task;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;

/**
 * POSTs a request for task configuration, with no parameters beyond the defaults.
 */
public class TaskConfigPostRequest extends ApiGetRequest<TaskConfigResult> {
	public TaskConfigPostRequest(Response.Listener<TaskConfigResult> listener, Response.ErrorListener errorListener) {
		super(Method.POST, UrlHelper.getUrl(R.id.api_app_task_config), TaskConfigResult.class, listener, errorListener);
	}
}
