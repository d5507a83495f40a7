/*
 * Removes a deleted comment from the tab's list once the server confirms. The tab is held weakly,
 * so a pending request never keeps it alive.
 */
package com.naver.linewebtoon.cn.comment;

import com.android.volley.Response;

import java.lang.ref.WeakReference;

import app.request.CommentActionResult;

/** The server deleted a comment: its row leaves the tab's list. */
class CommentDeleteCallback implements Response.Listener<CommentActionResult> {

    private final WeakReference<CommentTabFragmentCN> fragmentRef;
    private final int type;
    private int position;

    CommentDeleteCallback(CommentTabFragmentCN fragment, int type) {
        fragmentRef = new WeakReference<>(fragment);
        this.type = type;
    }

    /**
     * Must be set before the answer arrives; while unset, the position is 0.
     */
    void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onResponse(CommentActionResult response) {
        CommentTabFragmentCN fragment = fragmentRef.get();
        // The size check skips the removal if the list has since shrunk, for example after a page
        // reload replaced it.
        if (fragment == null || !fragment.isAdded() || position >= fragment.comments.size()) {
            return;
        }
        fragment.comments.remove(position);
        fragment.adapter.notifyDataSetChanged();
        fragment.updateEmptyView();
    }
}
