/*
 * Handles a page of the user's comments. The tab's list is replaced, not appended to, deleted
 * entries are dropped from it, and pagination is set from this page and the total count. Only then
 * does loadMyComments run, so it sees the final list.
 */
package com.naver.linewebtoon.cn.comment;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** A page of the user's own comments arrived: less the deleted ones, it becomes the tab's list, then their titles are looked up. */
class CommentPageCallback implements Response.Listener<CommentDatas.ResultWrapper> {

    private final WeakReference<CommentTabFragmentCN> fragmentRef;
    private final int page;

    CommentPageCallback(CommentTabFragmentCN fragment, int page) {
        fragmentRef = new WeakReference<>(fragment);
        this.page = page;
    }

    @Override
    public void onResponse(CommentDatas.ResultWrapper response) {
        CommentTabFragmentCN fragment = fragmentRef.get();
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        // Loading is hidden before the null check, so an answer with no data still clears the
        // spinner and leaves the old list in place.
        fragment.hideLoading();
        CommentDatas data = response.getData();
        if (data == null) {
            return;
        }
        // A null comment list becomes an empty one, so the calls below need no null check.
        fragment.comments = data.getCommentList() == null ? new ArrayList<>() : data.getCommentList();
        fragment.removeDeleted(fragment.comments);
        fragment.updatePagination(page, data.getCount());
        fragment.loadMyComments();
    }
}
