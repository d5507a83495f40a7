/*
 * Builds the title-list URL from a resource id and the paging arguments, and lets GsonRequest
 * parse the body into a ChallengeTitleListResult for the listener.
 */
package com.naver.linewebtoon.title.challenge.network;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.GsonRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.title.challenge.model.ChallengeTitleListResult;

/** One page of a challenge genre's titles in a sort order (ChallengeTitleSortOrder's name). */
public class ChallengeTitleListRequest extends GsonRequest<ChallengeTitleListResult> {

    public ChallengeTitleListRequest(String genre, String sortOrder, int startIndex, int pageSize,
                                     Response.Listener<ChallengeTitleListResult> listener,
                                     Response.ErrorListener errorListener) {
        // The four values fill the api_challenge_title_list URL in this order: genre, sortOrder,
        // startIndex, pageSize; reordering them changes which placeholder gets each value.
        super(UrlHelper.getUrl(R.id.api_challenge_title_list, genre, sortOrder, startIndex, pageSize),
                ChallengeTitleListResult.class, listener, errorListener);
    }
}
