package com.naver.linewebtoon.request.challenge;

import com.android.volley.Response;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.common.network.ApiRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.episode.challenge.model.ChallengeTitleResult;

/**
 * Loads a challenge (discover) title with its author's Patreon info.
 */
public class ChallengeTitleRequest extends ApiRequest<ChallengeTitleResult> {

    public ChallengeTitleRequest(int titleNo, Response.Listener<ChallengeTitleResult> listener,
                                 Response.ErrorListener errorListener) {
        super(UrlHelper.getUrl(R.id.api_challenge_title_info, titleNo), ChallengeTitleResult.class, listener,
                errorListener);
    }
}
