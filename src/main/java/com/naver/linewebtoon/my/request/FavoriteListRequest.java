/*
 * Volley request for the member's followed titles, parsed into FavoriteTitle.ResultWrapper. The
 * URL comes from the api_favorite_list resource id.
 */
package com.naver.linewebtoon.my.request;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.my.model.FavoriteTitle;

/** The signed-in member's followed titles. */
public class FavoriteListRequest extends ApiRequest<FavoriteTitle.ResultWrapper> {

    public FavoriteListRequest(Response.Listener<FavoriteTitle.ResultWrapper> listener, Response.ErrorListener errorListener) {
        super(UrlHelper.buildUrl(R.id.api_favorite_list), FavoriteTitle.ResultWrapper.class, listener, errorListener);
        // Caching is off, so every call reaches the server and reflects recent follows and
        // unfollows.
        setShouldCache(false);
    }
}
