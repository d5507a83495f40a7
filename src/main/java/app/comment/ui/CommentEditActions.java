package app.comment.ui;

import android.view.View;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.comment.CommentEditText;

public class CommentEditActions extends PositionedView<CommentEditText> implements View.OnClickListener {

    CommentEditListener listener;

    interface CommentEditListener {

        void onLike(int position);

        void onThumbnailCut(int position);

        void onReply(int position);

        void onReport(int position);

        void onDelete(int position);

        void onModify(int position);

        void onCancelModify(int position);

        void onPostModify(int position, String s);

    }

    @Override
    public void onClick(View view) {
        if (this.listener == null) {
            return;
        }
        // Dispatches by view id using the inherited position. Clicks with no listener set or with
        // an unlisted id do nothing.
        switch (view.getId()) {
            case R.id.btn_cancel_modify:
                this.listener.onCancelModify(this.position);
                return;
            case R.id.btn_comment_report:
                this.listener.onReport(this.position);
                return;
            case R.id.btn_delete:
                this.listener.onDelete(this.position);
                return;
            case R.id.btn_good:
                this.listener.onLike(this.position);
                return;
            case R.id.btn_modify:
                this.listener.onModify(this.position);
                return;
            case R.id.btn_post_modify:
                // Reads the edit text at the moment of posting, so the listener gets the edited
                // content together with the row position.
                this.listener.onPostModify(this.position, this.view.getText().toString());
                return;
            case R.id.btn_reply:
                this.listener.onReply(this.position);
                return;
            case R.id.cut_thumbnail:
                this.listener.onThumbnailCut(this.position);
                return;
            default:
                return;
        }
    }

}
