/*
 * A GET request whose answer carries the blocked-word verdict for one first name.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.yourname;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.yourname.model.ShieldWordsValidation;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;

/**
 * Asks the server whether a first name holds a blocked word; the answer's code is 200 when it
 * doesn't, else its message tells the user why.
 */
public class ShieldWordsRequest extends ApiGetRequest<ShieldWordsValidation> {

    public ShieldWordsRequest(String word, Response.Listener<ShieldWordsValidation> listener, Response.ErrorListener errorListener) {
        // The word is handed to UrlHelper.getUrl with the api_meet_shield_words id to build the
        // address; the answer class and both listeners go to ApiGetRequest, which sends the
        // request and parses the answer.
        super(UrlHelper.getUrl(R.id.api_meet_shield_words, word), ShieldWordsValidation.class, listener, errorListener);
    }
}
