package app.comment.ui;

import android.view.View;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.widget.CommentTextView;

/**
 * 评论操作
 */
public class CommentTextActions extends PositionedView<CommentTextView> implements View.OnClickListener {

    /**
     * Clicks are dropped while this is null.
     */
    CommentTextListener listener;
    // 位置
    int position2;

    /**
     * 评论操作监听器
     */
    interface CommentTextListener {

        // 点赞
        void onLike(int position);

        // 切图
        void onThumbnailCut(int position);

        // 回复
        void onReply(int position);

        // 举报
        void onReport(int position);

    }

    /**
     * Maps each button id to one listener call carrying position2. Clicks with no listener set are
     * ignored, and ids not listed do nothing.
     */
    @Override
    public void onClick(View view) {
        if (this.listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_comment_report:
                this.listener.onReport(this.position2);
                return;
            case R.id.btn_good:
                this.listener.onLike(this.position2);
                return;
            case R.id.btn_reply:
                this.listener.onReply(this.position2);
                return;
            case R.id.cut_thumbnail:
                this.listener.onThumbnailCut(this.position2);
                return;
            default:
                return;
        }
    }

}
