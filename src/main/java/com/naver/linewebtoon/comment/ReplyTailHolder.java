/*
 * Holds the reply editor and paging views of the row that closes a comment's replies, and passes
 * taps to Listener with the comment's group position. Unlike the comment holders, it does not
 * extend BaseCommentHolder. It keeps its own private groupPosition, set through setGroupPosition.
 */
package com.naver.linewebtoon.comment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;

/** The row after a comment's replies: the reply editor, the reply pages and the close button. */
public class ReplyTailHolder {

    public interface Listener {
        void onReplySubmit(int groupPosition, String content);

        void onPrevClick(int groupPosition);

        void onNextClick(int groupPosition);

        void onCloseClick(int groupPosition);

        boolean onEditorTouch(MotionEvent event);
    }

    final EditText replyEditor;
    final View prevButton;
    final View nextButton;
    final TextView rowRangeText;
    final TextView totalRowsText;
    private int groupPosition;

    ReplyTailHolder(View view, final Listener listener) {
        replyEditor = view.findViewById(R.id.reply_editor);
        prevButton = view.findViewById(R.id.btn_prev);
        nextButton = view.findViewById(R.id.btn_next);
        rowRangeText = view.findViewById(R.id.page_indicator);
        totalRowsText = view.findViewById(R.id.total_items);
        // The listener's return value becomes the touch result: true consumes the touch and skips
        // the EditText's own handling, false lets that handling go on.
        replyEditor.setOnTouchListener((v, event) -> listener.onEditorTouch(event));
        // Submit sends the editor's text as it is; this row neither clears the editor nor checks
        // for empty text.
        view.findViewById(R.id.reply_submit).setOnClickListener(
                v -> listener.onReplySubmit(groupPosition, replyEditor.getText().toString()));
        prevButton.setOnClickListener(v -> listener.onPrevClick(groupPosition));
        nextButton.setOnClickListener(v -> listener.onNextClick(groupPosition));
        view.findViewById(R.id.btn_replies_close).setOnClickListener(v -> listener.onCloseClick(groupPosition));
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }
}
