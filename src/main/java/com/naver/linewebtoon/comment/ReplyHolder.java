/*
 * Like CommentHolder, but for replies: every callback carries both groupPosition and
 * childPosition, read from the fields at click time. Edit-submit adds the editor's current text.
 * No reply or cut button is wired for replies.
 */
package com.naver.linewebtoon.comment;

import android.view.View;

import com.naver.linewebtoon.cn.R;

/**
 * A reply row: like and report for everyone; edit and delete for the writer, and while editing,
 * cancel and submit.
 */
public class ReplyHolder extends BaseCommentHolder {

    public interface Listener {
        void onSympathyClick(int groupPosition, int childPosition);

        void onReportClick(int groupPosition, int childPosition);

        void onEditCancel(int groupPosition, int childPosition);

        void onDeleteClick(int groupPosition, int childPosition);

        void onEditClick(int groupPosition, int childPosition);

        void onEditSubmit(int groupPosition, int childPosition, String content);
    }

    /**
     * Set through setChildPosition each time the holder shows another reply. It starts at 0, and a
     * value left over from an earlier row would send taps to the wrong reply.
     */
    int childPosition;

    /**
     * Only wires listeners; both positions must be set before the row can take taps.
     */
    ReplyHolder(View view, final Listener listener) {
        super(view);
        sympathyButton.setOnClickListener(v -> listener.onSympathyClick(groupPosition, childPosition));
        reportButton.setOnClickListener(v -> listener.onReportClick(groupPosition, childPosition));
        view.findViewById(R.id.btn_delete).setOnClickListener(v -> listener.onDeleteClick(groupPosition, childPosition));
        editButton.setOnClickListener(v -> listener.onEditClick(groupPosition, childPosition));
        view.findViewById(R.id.btn_cancel_modify).setOnClickListener(v -> listener.onEditCancel(groupPosition, childPosition));
        view.findViewById(R.id.btn_post_modify).setOnClickListener(
                v -> listener.onEditSubmit(groupPosition, childPosition, contentView.getText().toString()));
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }
}
