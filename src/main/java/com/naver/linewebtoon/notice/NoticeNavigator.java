/*
 * A stateless singleton: each call to open looks the notice URL up in UrlHelper by a resource id
 * and starts the settings web view on it, so the URL is resolved afresh every time.
 */
package com.naver.linewebtoon.notice;

import android.app.Activity;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.setting.SettingWebViewActivity;

/**
 * Opens the notice board (the server's notice list page inside the app).
 */
public class NoticeNavigator {

    private static final NoticeNavigator INSTANCE = new NoticeNavigator();

    public static NoticeNavigator getInstance() {
        return INSTANCE;
    }

    public void open(Activity activity) {
        SettingWebViewActivity.start(activity, UrlHelper.getUrl(R.id.account_url_notice));
    }
}
