/*
 * Stores a page of replies to one comment under its id and builds that comment's pagination. It
 * then expands its group and redraws, so the adapter adds the reply rows and the tail. position is
 * the group position captured when the request was made.
 */
package com.naver.linewebtoon.cn.comment;

import android.widget.ExpandableListView;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.cn.comment.model.Pagination;

import java.lang.ref.WeakReference;

/** A page of replies to one comment arrived: it is kept under the comment's id and the comment opens. */
class CommentReplyCallback implements Response.Listener<CommentDatas.ResultWrapper> {

    private final WeakReference<CommentTabFragmentCN> fragmentRef;
    private final String commentId;
    private final int position;
    private final int page;

    CommentReplyCallback(CommentTabFragmentCN fragment, String commentId, int position, int page) {
        fragmentRef = new WeakReference<>(fragment);
        this.commentId = commentId;
        this.position = position;
        this.page = page;
    }

    @Override
    public void onResponse(CommentDatas.ResultWrapper response) {
        CommentTabFragmentCN fragment = fragmentRef.get();
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        fragment.hideLoading();
        CommentDatas data = response.getData();
        // An empty or missing reply list changes nothing, so replies already kept for this comment
        // stay as they were.
        if (data == null || data.getCommentReplyList() == null || data.getCommentReplyList().isEmpty()) {
            return;
        }
        fragment.replies.put(commentId, data);
        // The pagination is rebuilt from the requested page and the total count on every answer.
        Pagination pagination = new Pagination(true);
        pagination.initPageInfo(page, data.getCount());
        fragment.paginations.put(commentId, pagination);
        ExpandableListView list = (ExpandableListView) fragment.getListView();
        // Expanding only when collapsed avoids replaying the expand animation when another page of
        // an open comment arrives.
        if (!list.isGroupExpanded(position)) {
            list.expandGroup(position, true);
        }
        // Needed because getChildrenCount reads the replies map, which changed after an already
        // expanded group was drawn.
        fragment.adapter.notifyDataSetChanged();
    }
}
