/*
 * Finds a row's views once, in the constructor, and refills them in bind for each comment.
 * CommentHolder, CommentItemHolder and ReplyHolder extend it and attach click listeners. Those
 * listeners read groupPosition only when the click happens. setGroupPosition must therefore be
 * called each time the holder shows another row, or taps report the previous row's position.
 */
package com.naver.linewebtoon.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.comment.model.Comment;

/**
 * The views of one row of the older comment screen (a comment, a best comment or a reply): writer,
 * time, text, like count, reply count, the cut the comment was written on and its action buttons.
 */
public class BaseCommentHolder {

    final TextView userView;
    final TextView dateView;
    final CommentEditText contentView;
    final TextView sympathyButton;
    final TextView replyButton;
    final ImageView categoryImage;
    /** The report button, and the writer's edit/delete and edit-mode buttons (absent on best rows). */
    final View reportButton;
    final View ownerActions;
    final View editActions;
    final View editButton;
    /**
     * Not final: it changes on every rebind, and subclass listeners read it when a tap comes. It
     * starts at 0.
     */
    int groupPosition;

    /**
     * findViewById returns null for an id the layout lacks. Of these views, bind copes with null
     * only for replyButton.
     */
    BaseCommentHolder(View view) {
        userView = view.findViewById(R.id.comment_user);
        dateView = view.findViewById(R.id.update_date);
        contentView = view.findViewById(R.id.comment_contents);
        sympathyButton = view.findViewById(R.id.btn_good);
        replyButton = view.findViewById(R.id.btn_reply);
        categoryImage = view.findViewById(R.id.cut_thumbnail);
        reportButton = view.findViewById(R.id.btn_comment_report);
        ownerActions = view.findViewById(R.id.comment_owner_actions);
        editActions = view.findViewById(R.id.comment_edit_actions);
        editButton = view.findViewById(R.id.btn_modify);
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    /**
     * The date goes through CommentDateFormatter. The like and reply counts are shown as plain
     * numbers, so 12 becomes "12". The like button's selected state follows the comment's sympathy
     * flag.
     */
    public void bind(Context context, Comment comment, CommentDateFormatter dateFormatter) {
        userView.setText(comment.getUserName());
        dateView.setText(dateFormatter.format(comment.getModTimeGmt()));
        contentView.setText(comment.getContents());
        sympathyButton.setText(String.valueOf(comment.getSympathyCount()));
        sympathyButton.setSelected(comment.isSympathy());
        // Checked because a row layout may have no reply button; its count is then simply not
        // shown.
        if (replyButton != null) {
            replyButton.setText(String.valueOf(comment.getReplyCount()));
        }
    }
}
