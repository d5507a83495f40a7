/*
 * Applies a finished like or unlike to the comment model first and to its view second. The caller
 * sets the request's target through setParams before the answer arrives, and its flag decides the
 * direction.
 */
package com.naver.linewebtoon.cn.episode.viewer.vertical;

import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.comment.model.CommentData;

import app.comment.request.CommentLikeRequest;
import app.request.CommentActionResult;

/**
 * Answer to a best comment's like (or its undo) in the footer: the comment takes the new state
 * and count and its like view shows them.
 */
class LikeListener implements Response.Listener<CommentActionResult> {

    private final FooterBaseFragmentCN fragment;
    private final View view;
    private final CommentData commentData;
    private CommentLikeRequest.LikeTarget params;

    LikeListener(FooterBaseFragmentCN fragment, View view, CommentData commentData) {
        this.fragment = fragment;
        this.view = view;
        this.commentData = commentData;
    }

    void setParams(CommentLikeRequest.LikeTarget params) {
        this.params = params;
    }

    @Override
    public void onResponse(CommentActionResult response) {
        // Only a "cancelLike" flag counts as an unlike; if no params were set, the answer is taken
        // as a like.
        boolean liked = params == null || !"cancelLike".equals(params.getFlag());
        commentData.setLike(liked ? 1 : 0);
        // The count moves by one and never drops below zero: an unlike on 0 stays 0, and a like on
        // 4 becomes 5.
        commentData.setLikeCount(Math.max(0, commentData.getLikeCount() + (liked ? 1 : -1)));
        // The model is updated even when the fragment is gone, so a later redraw still shows the
        // new state; only the view update is skipped.
        if (!fragment.isAdded()) {
            return;
        }
        view.setSelected(liked);
        if (view instanceof TextView) {
            ((TextView) view).setText(String.valueOf(commentData.getLikeCount()));
        }
    }
}
