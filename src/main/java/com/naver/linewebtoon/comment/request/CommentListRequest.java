package com.naver.linewebtoon.comment.request;

import android.net.Uri;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.comment.model.CommentList;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.network.GsonRequest;
import com.naver.linewebtoon.common.network.UrlHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A page of an episode's (or a comment object's) comments, from the comment list API; the
 * target, paging and excluded country go out as query parameters.
 */
public class CommentListRequest extends GsonRequest<CommentList.ResultWrapper> {

    private final Map<String, String> query = new LinkedHashMap<>();

    public CommentListRequest(Response.Listener<CommentList.ResultWrapper> listener, Response.ErrorListener errorListener) {
        super(UrlHelper.getUrl(R.id.url_comment_list), CommentList.ResultWrapper.class, listener, errorListener);
    }

    public void setPaging(int pageNo, int startIndex, int pageSize) {
        query.put("pageNo", String.valueOf(pageNo));
        query.put("startIndex", String.valueOf(startIndex));
        query.put("limit", String.valueOf(pageSize));
    }

    public void setObjectTarget(TitleType titleType, String objectId) {
        query.put("titleType", titleType.name());
        query.put("objectId", objectId);
    }

    public void setEpisodeTarget(TitleType titleType, int titleNo, int episodeNo, Integer cutId) {
        query.put("titleType", titleType.name());
        query.put("titleNo", String.valueOf(titleNo));
        query.put("episodeNo", String.valueOf(episodeNo));
        if (cutId != null) {
            query.put("cutId", String.valueOf(cutId));
        }
    }

    public void setExcludedCountry(String excludedCountry) {
        if (excludedCountry != null) {
            query.put("excludedCountry", excludedCountry);
        }
    }

    public void setUseCache(boolean useCache) {
        setShouldCache(useCache);
    }

    @Override
    public String getUrl() {
        Uri.Builder builder = Uri.parse(super.getUrl()).buildUpon();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
