/*
 * Callback contract through which a comment row passes user actions back to its host. Every action
 * except showVoteError carries the Comment4Check of the row it came from, so the host always knows
 * which comment to act on. showVoteError is the only call with nothing to identify the row.
 */
package v7;

import com.naver.linewebtoon.my.model.bean.Comment4Check;

/** Actions on a row of the bookshelf's "my comments" list. */
public interface CommentItemListener {
    /** Folds the replies of the comment. */
    void openComment(Comment4Check check);

    /** Opens (or pages) the replies of the comment. */
    void onReplyListClick(Comment4Check check);

    void onDeleteClick(Comment4Check check);

    void onReportClick(Comment4Check check);

    void onLikeClick(Comment4Check check);

    void showVoteError();

    void onPrevPage(Comment4Check check);

    void onNextPage(Comment4Check check);

    /** Opens the comment in its episode's comment screen. */
    void onViewInEpisode(Comment4Check check);

    void onOpenTitle(Comment4Check check);
}
