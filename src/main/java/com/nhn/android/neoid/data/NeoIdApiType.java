/*
 * Maps each call to its address constant in NeoIdDefine. getUrl reads the static field at call
 * time, so it returns whatever init has set by then.
 */
package com.nhn.android.neoid.data;

/**
 * The calls of the login library; each takes its address from NeoIdDefine, set by
 * NeoIdSdkManager.init from the manifest.
 */
public enum NeoIdApiType {
    TOKEN_LOGIN, GUEST_LOGIN, MAP_TOKEN_TO_GUEST, NATIVE_UI_ID_PASSWD_LOGIN, CHECK_TOKEN, GET_PROFILE, REVOKE_TOKEN,
    CALL_FINISH_URL;

    public String getUrl() {
        switch (this) {
            case TOKEN_LOGIN:
                return NeoIdDefine.URL_TOKEN_LOGIN;
            case GUEST_LOGIN:
                return NeoIdDefine.URL_GUEST_LOGIN;
            case MAP_TOKEN_TO_GUEST:
                return NeoIdDefine.URL_MAP_TOKEN_TO_GUEST;
            case NATIVE_UI_ID_PASSWD_LOGIN:
                return NeoIdDefine.URL_NATIVE_UI_ID_PASSWD_LOGIN;
            case CHECK_TOKEN:
                return NeoIdDefine.URL_CHECK_TOKEN;
            case GET_PROFILE:
                return NeoIdDefine.URL_GET_PROFILE;
            case REVOKE_TOKEN:
                return NeoIdDefine.URL_REVOKE_TOKEN;
            // CALL_FINISH_URL, and any constant without its own case, gets URLCOND_FINISH.
            default:
                return NeoIdDefine.URLCOND_FINISH;
        }
    }
}
