// Stand-in for the maker's notice SDK (jp.naver.common.android.notice), not served by any registry: only the members the app calls.
// There is no notice server here: a request for the new-notice count answers "no result".
package jp.naver.common.android.notice;

import jp.naver.common.android.notice.board.model.NoticeBoardItem;

public class NoticeManager {

    public static void requestNewCount(String category, NoticeCallback<NoticeBoardItem> callback) {
        callback.onResult(false, null);
    }
}
