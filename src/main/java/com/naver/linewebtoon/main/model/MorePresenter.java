/*
 * Opens notice pages in the settings web view by URLs built from resource ids, and hands sign-in
 * to LoginManager. A latest-notice click with no notice falls back to the whole notice board;
 * otherwise the notice's id goes into the detail URL.
 */
package com.naver.linewebtoon.main.model;

import android.view.View;

import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.notice.Notice;
import com.naver.linewebtoon.setting.SettingWebViewActivity;

/**
 * Clicks of the "more" tab: the notice board, the latest notice and the sign-in button.
 */
public class MorePresenter {

    public void onClickNotice(View view) {
        SettingWebViewActivity.start(view.getContext(), UrlHelper.getUrl(R.id.account_url_notice));
    }

    public void onClickLatestNotice(View view, Notice notice) {
        if (notice == null) {
            onClickNotice(view);
            return;
        }
        SettingWebViewActivity.start(view.getContext(), UrlHelper.getUrl(R.id.account_url_notice_detail, notice.getId()));
    }

    public void onClickLogin(View view) {
        LoginManager.requestLogin(view.getContext());
    }
}
