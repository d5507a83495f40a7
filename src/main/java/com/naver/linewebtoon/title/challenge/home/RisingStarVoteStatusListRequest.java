/*
 * Fetches the vote statuses as a raw List, then converts its elements into RisingStarVoteStatus
 * objects before the listener gets them.
 */
package com.naver.linewebtoon.title.challenge.home;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.naver.linewebtoon.common.network.ApiRequest;
import com.naver.linewebtoon.episode.list.model.RisingStarVoteStatus;

import java.util.ArrayList;
import java.util.List;

/** The user's vote status of each Rising Star contest title (the answer's result: a list of RisingStarVoteStatus). */
@SuppressWarnings("rawtypes")
public class RisingStarVoteStatusListRequest extends ApiRequest<List> {

    public RisingStarVoteStatusListRequest(Object owner, String url, Response.Listener<List> listener, Response.ErrorListener errorListener) {
        super(url, List.class, listener, errorListener);
        // Tagging with the owner lets the owner cancel its pending requests as a group through
        // Volley's cancelAll.
        setTag(owner);
    }

    @Override
    protected Response<List> parseNetworkResponse(NetworkResponse response) {
        // The raw List from the base parse is turned into a JSON tree and read back as
        // ArrayList<RisingStarVoteStatus>, so the listener gets typed elements; a failed or null
        // result is returned as it came.
        Response<List> parsed = super.parseNetworkResponse(response);
        if (!parsed.isSuccess() || parsed.result == null) {
            return parsed;
        }
        Gson gson = new Gson();
        List statuses = gson.fromJson(gson.toJsonTree(parsed.result), new TypeToken<ArrayList<RisingStarVoteStatus>>() {
        }.getType());
        // Cache headers are parsed again from the raw response, because this new Response replaces
        // the base one.
        return Response.success(statuses, HttpHeaderParser.parseCacheHeaders(response));
    }
}
