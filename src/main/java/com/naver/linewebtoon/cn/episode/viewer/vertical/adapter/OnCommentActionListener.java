/*
 * BestCommentAdapter calls these from its row click listeners, passing the like view and the row
 * position, or the report view and the row's comment.
 */
package com.naver.linewebtoon.cn.episode.viewer.vertical.adapter;

import android.view.View;

import com.naver.linewebtoon.cn.comment.model.CommentData;

/** What a reader does on a best comment row: like it (row position) or report it. */
public interface OnCommentActionListener {

    void onLikeClick(View v, int pos);

    void onReportClick(View v, CommentData commentData);
}
