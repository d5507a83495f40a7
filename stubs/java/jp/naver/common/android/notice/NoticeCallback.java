// Stand-in for the maker's notice SDK (jp.naver.common.android.notice), not served by any registry: only the members the app calls.
package jp.naver.common.android.notice;

import jp.naver.common.android.notice.model.NoticeResult;

public interface NoticeCallback<T> {
    void onResult(boolean isResult, NoticeResult<T> noticeResult);
}
