/*
 * Builds the request for the splash-info URL that UrlHelper resolves from R.id.splash_info, and
 * parses the answer into ServiceInfoResult for the caller's listeners.
 */
package com.naver.linewebtoon;

import com.android.volley.Response;
import com.naver.linewebtoon.base.model.ServiceInfo;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiRequest;
import com.naver.linewebtoon.common.network.UrlHelper;

/** Asks the server for its service facts, which come with the splash info. */
public class ServiceInfoRequest extends ApiRequest<ServiceInfo.ServiceInfoResult> {

    public ServiceInfoRequest(Response.Listener<ServiceInfo.ServiceInfoResult> listener, Response.ErrorListener errorListener) {
        super(UrlHelper.getUrl(R.id.splash_info), ServiceInfo.ServiceInfoResult.class, listener, errorListener);
        // Caching is off, so each request goes to the server instead of reusing a stored answer.
        setShouldCache(false);
    }
}
