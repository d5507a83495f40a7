/*
 * Each getUrl call rereads the server, so the webtoon.server property moves both hosts at once.
 */
package com.naver.linewebtoon.common.network.retrofit;

import com.naver.linewebtoon.common.network.UrlHelper;

/**
 * The app's API hosts; both are settings of the URL table (res/values/urls.xml).
 */
public enum BaseUrlType {
    API,
    PAY;

    public String getUrl() {
        return this == PAY ? UrlHelper.getPayServer() : UrlHelper.getServer();
    }
}
