/*
 * Reads the WeChat and QQ identifiers from string resources through the application context on
 * every call and caches nothing, so each getter relies on LineWebtoonApplication.getContext()
 * being available.
 */
package app.config2;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;

/**
 * The app's ids at the SNS sign-in and share services (WeChat, QQ), read from the settings
 * (values/login.xml; empty until the user sets them).
 */
public final class NeoIdConfig {

    /**
     * Built eagerly when the class loads; it has no fields, so one shared instance serves every
     * caller.
     */
    private static final NeoIdConfig INSTANCE = new NeoIdConfig();

    private NeoIdConfig() {
    }

    public static NeoIdConfig getInstance() {
        return INSTANCE;
    }

    public String getWechatAppId() {
        return LineWebtoonApplication.getContext().getString(R.string.sns_wechat_app_id);
    }

    public String getWechatAppSecret() {
        return LineWebtoonApplication.getContext().getString(R.string.sns_wechat_app_secret);
    }

    public String getQqAppId() {
        return LineWebtoonApplication.getContext().getString(R.string.sns_qq_app_id);
    }
}
