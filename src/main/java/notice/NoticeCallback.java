/*
 * Passed to ModuleInitializer.loadLatestNotice to receive its result.
 */
package notice;

import com.naver.linewebtoon.notice.Notice;

/**
 * Receives the latest notice of the notice board.
 */
public interface NoticeCallback {
    void onNoticeLoaded(Notice notice);
}
