/*
 * Hooks only the four buttons shared with BaseCommentHolder to CommentItemListener and leaves edit
 * and delete unwired. Each callback receives groupPosition as it stands at the time of the tap.
 */
package com.naver.linewebtoon.comment;

import android.view.View;

import com.naver.linewebtoon.cn.R;

/** A best comment row: its replies, like, cut and report buttons tell the listener. */
public class CommentItemHolder extends BaseCommentHolder {

    /**
     * A nested interface, separate from the top-level CommentItemListener even though it has the
     * same name.
     */
    public interface CommentItemListener {
        void onReplyClick(int groupPosition);

        void onSympathyClick(int groupPosition);

        void onCategoryClick(int groupPosition);

        void onReportClick(int groupPosition);
    }

    CommentItemHolder(View view, final CommentItemListener listener) {
        super(view);
        replyButton.setOnClickListener(v -> listener.onReplyClick(groupPosition));
        sympathyButton.setOnClickListener(v -> listener.onSympathyClick(groupPosition));
        categoryImage.setOnClickListener(v -> listener.onCategoryClick(groupPosition));
        reportButton.setOnClickListener(v -> listener.onReportClick(groupPosition));
    }
}
