package com.naver.linewebtoon.common.volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.naver.linewebtoon.LineWebtoonApplication;

/**
 * The app's one Volley request queue, made on first use.
 */
public final class RequestQueueManager {

    private static RequestQueueManager instance;

    private final RequestQueue queue;

    private RequestQueueManager() {
        queue = Volley.newRequestQueue(LineWebtoonApplication.getContext());
    }

    public static synchronized RequestQueueManager getInstance() {
        if (instance == null) {
            instance = new RequestQueueManager();
        }
        return instance;
    }

    public <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }

    /** Cancels every queued request tagged with tag. */
    public void cancelAll(Object tag) {
        if (tag != null) {
            queue.cancelAll(tag);
        }
    }

    public RequestQueue getRequestQueue() {
        return queue;
    }
}
