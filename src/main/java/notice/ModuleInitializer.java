/*
 * Each open builds a page address from a URL table key and starts the settings web view with it. A
 * detail page also fills in the notice id. No state is kept between calls.
 */
package notice;

import android.content.Context;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.setting.SettingWebViewActivity;

/**
 * The notice board: its pages open in the settings web view (the same pages as the "more" tab's
 * notice links).
 */
public class ModuleInitializer {

    /**
     * The latest notice came from the maker's notice SDK, which is not in this build: the callback
     * is not called and the footer keeps its placeholder text.
     */
    public void loadLatestNotice(Context context, NoticeCallback callback) {
    }

    public void openNoticeDetail(Context context, int noticeId) {
        // The notice id is passed to UrlHelper as the argument of the detail URL, so id 12 opens
        // the detail page of notice 12.
        SettingWebViewActivity.start(context, UrlHelper.getUrl(R.id.account_url_notice_detail, noticeId));
    }

    public void openNoticeList(Context context) {
        SettingWebViewActivity.start(context, UrlHelper.getUrl(R.id.account_url_notice));
    }
}
