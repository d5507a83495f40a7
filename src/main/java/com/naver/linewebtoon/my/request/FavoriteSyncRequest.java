/*
 * Volley request that unfollows several titles at once. Titles are added with addTitle, and their
 * numbers are placed into the URL when getBaseUrl is read.
 */
package com.naver.linewebtoon.my.request;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.ApiRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.my.model.FavoriteTitle;

import java.util.ArrayList;
import java.util.List;

/** Unfollows the titles added to it, all in one request. */
public class FavoriteSyncRequest extends ApiRequest<Boolean> {

    /**
     * Keeps the order of addTitle calls, and duplicates stay.
     */
    private final List<String> titleNos = new ArrayList<>();

    public FavoriteSyncRequest(Response.Listener<Boolean> listener) {
        super(UrlHelper.buildUrl(R.id.api_favorite_list_remove), Boolean.class, listener);
        setShouldCache(false);
    }

    public void addTitle(FavoriteTitle title) {
        // Every title must be added before the URL is read. A title added later is not sent.
        titleNos.add(String.valueOf(title.getTitleNo()));
    }

    @Override
    protected String getBaseUrl() {
        // The numbers are joined with commas; for example, titles 12 and 34 give
        // "?titleNos=12,34".
        return super.getBaseUrl() + "?titleNos=" + android.text.TextUtils.join(",", titleNos);
    }
}
