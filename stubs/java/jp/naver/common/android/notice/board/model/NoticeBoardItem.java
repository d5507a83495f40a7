// Stand-in for the maker's notice SDK (jp.naver.common.android.notice), not served by any registry: only the members the app calls.
package jp.naver.common.android.notice.board.model;

public class NoticeBoardItem {

    private int newCount;

    public int getNewCount() {
        return newCount;
    }
}
