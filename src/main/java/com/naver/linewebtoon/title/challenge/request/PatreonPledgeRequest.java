/*
 * Builds the pledge URL from the api_patreon_pledge resource and the author's user id, and lets
 * ApiRequest parse the answer into a PatreonPledgeInfo for the listener; the user id is the only
 * value that varies between calls.
 */
package com.naver.linewebtoon.title.challenge.request;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.title.challenge.model.PatreonPledgeInfo;

/** Asks for the patron count and pledges of a challenge author's Patreon page. */
public class PatreonPledgeRequest extends ApiRequest<PatreonPledgeInfo> {

    public PatreonPledgeRequest(String userId, Response.Listener<PatreonPledgeInfo> listener,
                                Response.ErrorListener errorListener) {
        super(UrlHelper.getUrl(R.id.api_patreon_pledge, userId), PatreonPledgeInfo.class, listener, errorListener);
    }
}
