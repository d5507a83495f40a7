/*
 * Reply taps carry both a group and a child position; onCollapseClick needs only the group
 * position.
 */
package com.naver.linewebtoon.comment;

/** Taps on a reply row, or on the row after a comment's replies, of a "my comments" list. */
public interface CommentVoteListener {

    void onCollapseClick(int groupPosition);

    void onReportClick(int groupPosition, int childPosition);

    void onSympathyClick(int groupPosition, int childPosition);

    void onPrevPageClick(int groupPosition, int childPosition);

    void onNextPageClick(int groupPosition, int childPosition);
}
