/*
 * Receives what comment loading and posting came to, and when the footer's loading indicator
 * should show or hide.
 */
package com.naver.linewebtoon.cn.episode.viewer.vertical;

import com.naver.linewebtoon.cn.comment.model.CommentDatas;

/** Told by a CommentLoader what became of the episode's comments. */
public interface CommentListener {

    void onCommentError(Throwable t);

    void onCommentPosted(boolean posted);

    void showComments(CommentDatas comments);

    void setFooterLoading(boolean loading);
}
