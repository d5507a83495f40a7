/*
 * Sends a GET to the given URL with empty success and error listeners, so a failed display log
 * passes without notice.
 */
package com.naver.linewebtoon.ad;

import com.android.volley.Response;
import com.naver.linewebtoon.common.network.ApiGetRequest;

/**
 * Tells the server that an episode's PPL (product placement) cut was shown; the answer is not
 * read.
 */
public class PplDisplayRequest extends ApiGetRequest<Object> {

    public PplDisplayRequest(String url) {
        super(url, Object.class, response -> {
        }, error -> {
        });
    }
}
