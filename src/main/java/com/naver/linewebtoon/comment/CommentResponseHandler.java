/*
 * A static helper that speaks only on failure: a vote that was counted shows nothing.
 */
package com.naver.linewebtoon.comment;

import android.content.Context;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.comment.model.CommentVoteResult;
import com.naver.linewebtoon.common.util.ToastUtils;

/** Tells the reader how a comment vote went: a vote the answer does not show as counted failed. */
public class CommentResponseHandler {

    private CommentResponseHandler() {
    }

    public static void showVoteResult(Context context, CommentVoteResult.ResultWrapper response) {
        CommentVoteResult result = response.getResult();
        // The error toast shows for a null result, a null comment, or a comment that is neither
        // liked nor disliked. A result whose comment has sympathy true shows nothing.
        if (result == null || result.getComment() == null
                || !result.getComment().isSympathy() && !result.getComment().isAntipathy()) {
            ToastUtils.show(context, R.string.my_fragment_vote_error_msg);
        }
    }
}
