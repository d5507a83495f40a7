/*
 * Base of every comment request. Subclasses and callers put their parameters into one ordered map,
 * and getUrl appends all of them to the endpoint URL on every call. Values therefore only need to
 * be set before Volley reads the URL, not before construction. The target setters write the shared
 * keys titleType, titleNo, episodeNo, cutId and objectId.
 */
package com.naver.linewebtoon.comment.request;

import android.net.Uri;

import com.android.volley.Response;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.network.GsonRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request of the older comment API: each one names its target (the episode and cut, or the
 * comment object) and the excluded country; its parameters go out in the query.
 */
public class CommentRequest<T> extends GsonRequest<T> {

    /**
     * Insertion order is kept, so parameters appear in the URL in the order they were first put.
     * Putting the same key again replaces its value without adding a second copy.
     */
    protected final Map<String, String> query = new LinkedHashMap<>();

    public CommentRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, clazz, listener, errorListener);
        // Caching is off by default for comment calls. Only CommentListRequest.setUseCache turns
        // it back on.
        setShouldCache(false);
    }

    /** The vote answer's comment is merged into the cached one (its vote state only). */
    public static boolean shouldMergeVoteResult() {
        // Always true; there is no condition behind it.
        return true;
    }

    public void setEpisode(TitleType titleType, int titleNo, int episodeNo, String cutId) {
        // The title type is sent by its enum name. If both setEpisode and setObjectId are called,
        // titleType keeps the value from the later call.
        query.put("titleType", titleType.name());
        query.put("titleNo", String.valueOf(titleNo));
        query.put("episodeNo", String.valueOf(episodeNo));
        // A null cutId sends no cutId key. Any cutId put by an earlier call on this request stays
        // in the map.
        if (cutId != null) {
            query.put("cutId", cutId);
        }
    }

    public void setObjectId(TitleType titleType, String objectId) {
        query.put("titleType", titleType.name());
        query.put("objectId", objectId);
    }

    public void setExcludedCountry(String excludedCountry) {
        // A null country adds nothing, so no empty excludedCountry parameter is sent.
        if (excludedCountry != null) {
            query.put("excludedCountry", excludedCountry);
        }
    }

    @Override
    public String getUrl() {
        // Rebuilt from the base URL on each call. Appending to the parsed base URL keeps any query
        // it already has, and Uri.Builder percent-encodes keys and values.
        Uri.Builder builder = Uri.parse(super.getUrl()).buildUpon();
        // With map entries commentNo=5 and limit=10, the result is base?commentNo=5&limit=10, in
        // that order.
        for (Map.Entry<String, String> entry : query.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
