// Stand-in for the maker's notice SDK (jp.naver.common.android.notice), not served by any registry: only the members the app calls.
package jp.naver.common.android.notice.model;

public class NoticeResult<T> {

    private T data;

    public T getData() {
        return data;
    }
}
