/*
 * Wires every button of a comment row to a Listener call that carries the row's group position.
 * The position is read from the inherited field when the tap comes, not captured when the holder
 * is built. Edit-submit also sends what the content editor holds at that moment, not the comment's
 * stored contents.
 */
package com.naver.linewebtoon.comment;

import android.view.View;

import com.naver.linewebtoon.cn.R;

/**
 * A comment row: replies, like, cut and report for everyone; edit and delete for the writer, and
 * while editing, cancel and submit.
 */
public class CommentHolder extends BaseCommentHolder {

    public interface Listener {
        void onReplyClick(int groupPosition);

        void onSympathyClick(int groupPosition);

        void onCategoryClick(int groupPosition);

        void onReportClick(int groupPosition);

        void onDeleteClick(int groupPosition);

        void onEditClick(int groupPosition);

        void onEditCancel(int groupPosition);

        void onEditSubmit(int groupPosition, String content);
    }

    /**
     * Every button is used here without a null check, so the layout must contain all of them,
     * including the delete, cancel and submit buttons looked up below.
     */
    CommentHolder(View view, final Listener listener) {
        super(view);
        replyButton.setOnClickListener(v -> listener.onReplyClick(groupPosition));
        sympathyButton.setOnClickListener(v -> listener.onSympathyClick(groupPosition));
        categoryImage.setOnClickListener(v -> listener.onCategoryClick(groupPosition));
        reportButton.setOnClickListener(v -> listener.onReportClick(groupPosition));
        // Delete, cancel and submit have no fields; their views are found only to attach a
        // listener.
        view.findViewById(R.id.btn_delete).setOnClickListener(v -> listener.onDeleteClick(groupPosition));
        editButton.setOnClickListener(v -> listener.onEditClick(groupPosition));
        view.findViewById(R.id.btn_cancel_modify).setOnClickListener(v -> listener.onEditCancel(groupPosition));
        view.findViewById(R.id.btn_post_modify).setOnClickListener(
                v -> listener.onEditSubmit(groupPosition, contentView.getText().toString()));
    }
}
