/*
 * ensureInit sets up the login library for the application context and then rewrites its relative
 * login-server paths into full URLs on the API server. logout and loginWithAccessToken call it
 * before each library call, and synchronized keeps two threads from running the setup together.
 */
package com.naver.linewebtoon.auth;

import android.content.Context;

import com.naver.linewebtoon.common.network.UrlHelper;
import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdDefine;

/**
 * Starts the login library once, before the first sign-in call: it reads its settings from the
 * manifest, whose login-server addresses are paths on the app's API server.
 */
public final class NeoIdInitializer {

    private NeoIdInitializer() {
    }

    public static synchronized void ensureInit(Context context) {
        // Once per application: a new one (as under test) reads the settings again.
        if (NeoIdSdkManager.getContext() == context.getApplicationContext()) {
            return;
        }
        NeoIdSdkManager.init(context.getApplicationContext());
        // Each address goes through onServer; because absolute URLs pass through unchanged, a
        // second setup with a new application does not prefix them twice.
        NeoIdDefine.URL_ID_LOGIN = onServer(NeoIdDefine.URL_ID_LOGIN);
        NeoIdDefine.URL_NATIVE_UI_ID_PASSWD_LOGIN = onServer(NeoIdDefine.URL_NATIVE_UI_ID_PASSWD_LOGIN);
        NeoIdDefine.URL_TOKEN_LOGIN = onServer(NeoIdDefine.URL_TOKEN_LOGIN);
        NeoIdDefine.URL_CHECK_TOKEN = onServer(NeoIdDefine.URL_CHECK_TOKEN);
        NeoIdDefine.URL_REVOKE_TOKEN = onServer(NeoIdDefine.URL_REVOKE_TOKEN);
    }

    private static String onServer(String path) {
        // For example, "/login" becomes the API server's address plus "/login", while null, empty
        // and already absolute URLs are returned as they are.
        return path == null || path.isEmpty() || path.contains("://") ? path : UrlHelper.getServer() + path;
    }
}
