/*
 * Makes a Volley GET request for one challenge title, with a URL that UrlHelper builds from the
 * api_challenge_title_info id and the title number; GsonRequest parses the body into a
 * ChallengeTitleResult and hands it, or the error, to the given listeners.
 */
package com.naver.linewebtoon.challenge.title;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.GsonRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.episode.challenge.model.ChallengeTitleResult;

/** Loads a challenge (discover) title: its info and its author's Patreon info. */
public class ChallengeTitleRequest extends GsonRequest<ChallengeTitleResult> {

    public ChallengeTitleRequest(int titleNo, Response.Listener<ChallengeTitleResult> listener,
            Response.ErrorListener errorListener) {
        super(UrlHelper.getUrl(R.id.api_challenge_title_info, titleNo), ChallengeTitleResult.class, listener,
                errorListener);
    }
}
