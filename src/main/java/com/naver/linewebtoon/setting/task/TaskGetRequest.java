package com.naver.linewebtoon.setting.task;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.network.ApiGetRequest;

import logging.Logger;

/**
 * GET request for the task home endpoint. The response is parsed into TaskResult.
 */
public class TaskGetRequest extends ApiGetRequest<TaskResult> {
    public TaskGetRequest(Response.Listener<TaskResult> listener, Response.ErrorListener errorListener) {
        super(UrlHelper.getUrl(R.id.api_app_task_home), TaskResult.class, listener, errorListener);

        Logger.log("alex: apiUrl = " + UrlHelper.getUrl(R.id.api_app_task_home));
    }
}
