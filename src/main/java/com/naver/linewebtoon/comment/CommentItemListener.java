/*
 * Each method gets only an int position, so whoever implements it must look the comment up in its
 * own data.
 */
package com.naver.linewebtoon.comment;

/** Taps on a comment row of a "my comments" list; the position is the comment's group position. */
public interface CommentItemListener {

    /** Loads, opens or folds the replies of the comment. */
    void onReplyClick(int position);

    void onDeleteClick(int position);

    /** Opens the episode the comment was written on. */
    void onTitleClick(int position);

    /** Opens the comment in its episode's comment screen. */
    void onContentClick(int position);
}
