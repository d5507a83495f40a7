/*
 * Runs when the login library's token login answers. A successful response is saved through
 * onSignedIn before the screen is told, so onLoginSucceeded runs with the member already stored.
 * onSignedIn is static, so it can be called without a handler instance.
 */
package com.naver.linewebtoon.auth;

import android.content.Context;

import com.nhn.android.neoid.NeoIdHandler;
import com.nhn.android.neoid.data.NeoIdApiResponse;

import app.session.UserSession;

/**
 * Answer of the login library's sign-in calls for a sign-in screen: on success the member the
 * server sent is stored (onSignedIn) and the screen's onLoginSucceeded runs, else its onLoginFailed.
 */
public class AuthNeoIdHandler extends NeoIdHandler {

    private final NeoIdLoginBaseActivity activity;

    public AuthNeoIdHandler(NeoIdLoginBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void run(NeoIdApiResponse response) {
        // A null response counts as a failure, just like an unsuccessful one.
        if (response != null && response.isSuccess()) {
            // The login type is the screen's AuthType name, and the typed id is passed as null.
            onSignedIn(activity, activity.getAuthType().name(), null, response);
            activity.onLoginSucceeded();
        } else {
            activity.onLoginFailed();
        }
    }

    /** Stores the signed-in member (login type, id typed, neoId, userId, nickname, new-member flag). */
    public static void onSignedIn(Context context, String authType, String id, NeoIdApiResponse response) {
        // "true".equals turns a missing newUser value into false instead of failing.
        UserSession.getInstance().saveLogin(authType, id, response.getValue("idNo"), response.getValue("userId"),
                response.getValue("nickname"), false, "true".equals(response.getValue("newUser")));
        // Sets the pending flag that LoginManager.isLoginSuccess later reads once and clears.
        LoginManager.markLoginSuccess();
    }
}
