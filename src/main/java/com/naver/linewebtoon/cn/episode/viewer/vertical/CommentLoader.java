/*
 * Sends an episode's comment requests through the shared request queue and reports the results to
 * one listener. loadComments shows the footer spinner, then hides it and passes on the data or the
 * error. postComment reports success and then reloads the list, so a new comment appears without a
 * separate call. destroy clears the listener, and every callback checks it first, so answers that
 * arrive after teardown are dropped.
 */
package com.naver.linewebtoon.cn.episode.viewer.vertical;

import com.android.volley.Request;
import com.naver.linewebtoon.common.volley.RequestQueueManager;

import app.comment.request.CommentListRequest;
import app.comment.request.CommentSaveRequest;

/**
 * Loads the first page of an episode's comments (best comments first) and posts a comment for a
 * viewer; the results go to its CommentListener. Requests carry the "effect_request" tag.
 */
public class CommentLoader {

    private CommentListener listener;

    public CommentLoader(CommentListener listener) {
        this.listener = listener;
    }

    public void loadComments(int titleNo, int episodeNo) {
        // Without a listener there is nowhere to show results, so no request is sent.
        if (listener == null) {
            return;
        }
        listener.setFooterLoading(true);
        send(new CommentListRequest(titleNo, episodeNo, -1, 1, response -> {
            if (listener != null) {
                listener.setFooterLoading(false);
                listener.showComments(response.getData());
            }
        }, error -> {
            if (listener != null) {
                listener.setFooterLoading(false);
                listener.onCommentError(error);
            }
        }));
    }

    public void postComment(int titleNo, int episodeNo, String contents) {
        CommentSaveRequest.CommentSaveBody body = new CommentSaveRequest.CommentSaveBody();
        body.setContents(contents);
        body.setTitleNo(String.valueOf(titleNo));
        body.setEpisodeNo(String.valueOf(episodeNo));
        send(new CommentSaveRequest(body, false, response -> {
            if (listener != null) {
                listener.onCommentPosted(true);
                // Reloads through loadComments, which turns the footer spinner on again and
                // replaces the shown list.
                loadComments(titleNo, episodeNo);
            }
        }, error -> {
            if (listener != null) {
                listener.onCommentPosted(false);
                listener.onCommentError(error);
            }
        }));
    }

    private void send(Request<?> request) {
        // Every request gets the same tag, so the queue can handle all of this loader's requests
        // as one group, for example cancelling them by tag.
        request.setTag("effect_request");
        RequestQueueManager.getInstance().add(request);
    }

    public void destroy() {
        listener = null;
    }
}
