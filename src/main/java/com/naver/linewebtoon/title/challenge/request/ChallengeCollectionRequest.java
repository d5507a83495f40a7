/*
 * Requests the whole challenge home in one call: the URL takes no arguments, and GsonRequest
 * parses the body into a ChallengeHomeCollection for the listener or reports the failure to the
 * error listener.
 */
package com.naver.linewebtoon.title.challenge.request;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.GsonRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.title.challenge.model.ChallengeHomeCollection;

/** The challenge home's sections (banners, recommended, weekly hot, popular by genre, promoted, Rising Star). */
public class ChallengeCollectionRequest extends GsonRequest<ChallengeHomeCollection> {

    public ChallengeCollectionRequest(Response.Listener<ChallengeHomeCollection> listener, Response.ErrorListener errorListener) {
        super(UrlHelper.getUrl(R.id.api_challenge_home), ChallengeHomeCollection.class, listener, errorListener);
    }
}
