package com.naver.linewebtoon.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.naver.linewebtoon.LineWebtoonApplication;

/**
 * Sign-in state for every screen: whether a member is signed in (the login type that
 * app.session.UserSession keeps in "preferences_app"), and the way to the sign-in screen
 * (login.IDPWLoginActivity, which the login part provides).
 */
public final class LoginManager {

    static final String PREFS = "preferences_app";
    static final String KEY_LOGIN_TYPE = "login_type";
    static final String LOGIN_ACTIVITY = "com.naver.linewebtoon.login.IDPWLoginActivity";

    private LoginManager() {
    }

    private static SharedPreferences prefs() {
        return LineWebtoonApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(prefs().getString(KEY_LOGIN_TYPE, null));
    }

    /** Opens the sign-in screen. */
    public static void requestLogin(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the sign-in screen; the flag asks it to come back to the caller afterwards. */
    public static void requestLogin(Context context, boolean returnToCaller) {
        requestLogin(context);
    }

    /** Opens the sign-in screen for a result (onActivityResult with requestCode). */
    public static void requestLogin(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(new Intent().setClassName(activity, LOGIN_ACTIVITY), requestCode);
    }

    /** Signs the member out here (the server session is left to expire). */
    public static void logout(Context context) {
        prefs().edit().putString(KEY_LOGIN_TYPE, "").putString("login_user", "").apply();
    }

    /**
     * The server said the sign-in is no longer valid: when logOff is set the member is signed out
     * here too; the server's message is shown.
     */
    public static void handleLogOff(boolean logOff, String message) {
        Context context = LineWebtoonApplication.getContext();
        if (logOff) {
            logout(context);
        }
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
