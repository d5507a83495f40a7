/*
 * Applies the server's answer to a like or report made from a reply row in the "my comments" tab.
 * The caller sets group, child and like target before the request answers. On a like, the reply is
 * found through the tab's replies map keyed by the group comment's id; its state and counts change
 * locally and the list is redrawn without a reload.
 */
package com.naver.linewebtoon.cn.comment;

import android.widget.Toast;

import com.android.volley.Response;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.model.CommentData;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;

import java.lang.ref.WeakReference;
import java.util.List;

import app.comment.request.CommentLikeRequest;
import app.request.CommentActionResult;

/**
 * Answer to a like (type 4) or a report (type 5) from the "my comments" tab. A like sets the new
 * state and count on the reply row it came from; a report tells the user it was sent.
 */
class CommentLikeCallback implements Response.Listener<CommentActionResult> {

    private static final int TYPE_REPORT = 5;

    private final WeakReference<CommentTabFragmentCN> fragmentRef;
    /**
     * Any value other than TYPE_REPORT is treated as a like answer.
     */
    private final int type;
    private int groupPosition;
    private int childPosition;
    private CommentLikeRequest.LikeTarget params;

    CommentLikeCallback(CommentTabFragmentCN fragment, int type) {
        fragmentRef = new WeakReference<>(fragment);
        this.type = type;
    }

    void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    void setParams(CommentLikeRequest.LikeTarget params) {
        this.params = params;
    }

    @Override
    public void onResponse(CommentActionResult response) {
        CommentTabFragmentCN fragment = fragmentRef.get();
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        if (type == TYPE_REPORT) {
            Toast.makeText(fragment.getActivity(), R.string.comment_report_complete, Toast.LENGTH_SHORT).show();
            return;
        }
        // Stale positions, left when the list or its replies changed in the meantime, end here
        // without touching anything.
        if (params == null || groupPosition >= fragment.comments.size()) {
            return;
        }
        // Replies are looked up by the comment's _id, so they still match after the group moved,
        // as long as its position was set right.
        CommentDatas replies = fragment.replies.get(fragment.comments.get(groupPosition).get_id());
        List<CommentData> list = replies == null ? null : replies.getCommentReplyList();
        if (list == null || childPosition >= list.size()) {
            return;
        }
        CommentData reply = list.get(childPosition);
        // The flag picks the new state: 1 liked, 2 unliked, 0 neither. Counts never drop below 0;
        // cancelLike on a count of 0 gives max(0, -1) = 0.
        switch (params.getFlag()) {
            case "like":
                reply.setLike(1);
                reply.setLikeCount(reply.getLikeCount() + 1);
                break;
            case "cancelLike":
                reply.setLike(0);
                reply.setLikeCount(Math.max(0, reply.getLikeCount() - 1));
                break;
            case "unLike":
                reply.setLike(2);
                reply.setUnLikeCount(reply.getUnLikeCount() + 1);
                break;
            // Any other flag is handled as withdrawing an unlike.
            default:
                reply.setLike(0);
                reply.setUnLikeCount(Math.max(0, reply.getUnLikeCount() - 1));
                break;
        }
        // A full redraw is used because the reply row's position in the list is not tracked here.
        fragment.adapter.notifyDataSetChanged();
    }
}
