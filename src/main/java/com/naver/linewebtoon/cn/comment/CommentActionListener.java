/*
 * Callbacks fired by CommentListAdapter's reply rows and tail rows.
 */
package com.naver.linewebtoon.cn.comment;

/** Taps on the reply rows of a comment in the "my comments" tab: group is the comment, child the reply. */
public interface CommentActionListener {

    void onReport(int group, int child);

    void onLike(int group, int child);

    /** Folds the replies of the comment. */
    void onCollapse(int group);

    /**
     * position is the comment's group position, and page is the reply page shown when the tail row
     * was bound, or 1 if none was.
     */
    void onPrevPage(int position, int page);

    void onNextPage(int position, int page);
}
