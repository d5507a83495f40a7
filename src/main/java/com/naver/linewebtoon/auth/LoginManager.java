/*
 * Reads and writes a few sign-in flags straight from the "preferences_app" file through prefs(),
 * and sends sign-out and log-off work to the login library, UserSession and a local broadcast. The
 * one-shot login-success flag is set by markLoginSuccess and consumed by the first isLoginSuccess
 * or hasPendingLoginResult call. getAuthType and isLoggedIn both depend on the stored login type,
 * which clearLoginInfo blanks out.
 */
package com.naver.linewebtoon.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.login.shanyan.ShanYanActivityLogin;
import com.nhn.android.neoid.NeoIdSdkManager;

import app.session.UserSession;

/**
 * Sign-in state for every screen: whether a member is signed in (the login type that
 * app.session.UserSession keeps in "preferences_app"), and the way to the sign-in screen
 * (the one-key sign-in page, login.shanyan.ShanYanActivityLogin).
 */
public final class LoginManager {

    /**
     * Must be the same file and key the session code writes; otherwise isLoggedIn and getAuthType
     * find nothing.
     */
    static final String PREFS = "preferences_app";
    static final String KEY_LOGIN_TYPE = "login_type";
    static final String ACTION_LOGOUT = "com.naver.linewebtoon.action_logout";

    private LoginManager() {
    }

    /**
     * Fetched on every call from the static application context, so it needs the application's
     * onCreate to have run.
     */
    private static SharedPreferences prefs() {
        return LineWebtoonApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn() {
        // A missing login type and an empty one both mean signed out, so the "" that
        // clearLoginInfo writes also reads as signed out.
        return !TextUtils.isEmpty(prefs().getString(KEY_LOGIN_TYPE, null));
    }

    /** Opens the sign-in screen. */
    public static void requestLogin(Context context) {
        // A null context is ignored and no screen opens.
        if (context == null) {
            return;
        }
        ShanYanActivityLogin.forActivity().startLoginFromContext(context);
    }

    /** Opens the sign-in screen; the flag asks for the phone verification after sign-in. */
    public static void requestLogin(Context context, boolean needPhoneVerification) {
        // Only an Activity can carry the phone-verification flag; any other context falls back to
        // the plain sign-in, and the flag is dropped.
        if (context instanceof Activity) {
            ShanYanActivityLogin.forActivity().startLogin((Activity) context, needPhoneVerification);
        } else {
            requestLogin(context);
        }
    }

    /** Opens the sign-in screen for a result (onActivityResult with requestCode). */
    public static void requestLogin(Activity activity, int requestCode) {
        // A null activity is ignored, so no result will ever reach onActivityResult.
        if (activity == null) {
            return;
        }
        ShanYanActivityLogin.forActivity().loginForResult(activity, requestCode);
    }

    /**
     * Signs the member out: the login server ends the session of the NeoId token (its answer is
     * not awaited), the token is dropped here, and the session every screen reads is cleared.
     */
    public static void logout(Context context) {
        // The library must be set up before revokeToken, because signing out can be the first
        // library call in the process.
        NeoIdInitializer.ensureInit(LineWebtoonApplication.getContext());
        // With a null handler the revoke runs with no callback, so sign-out goes on without
        // waiting for it.
        NeoIdSdkManager.revokeToken(LineWebtoonApplication.getContext(), null);
        NeoIdSdkManager.deleteToken();
        UserSession.getInstance().logout();
        UserSession.getInstance().clearLoginInfo();
    }

    /**
     * The server said the WeChat account was logged off: when logOff is set the member is signed
     * out here too; the screen in front (BaseActivity's logout receiver) covers itself with the
     * server's message.
     */
    public static void handleLogOff(boolean logOff, String message) {
        Context context = LineWebtoonApplication.getContext();
        if (logOff) {
            logout(context);
        }
        // The broadcast goes out even when logOff is false, so the screen can show the message
        // without signing out.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_LOGOUT)
                .putExtra("is_wx_logoff", logOff)
                .putExtra("log_off_tips", message));
    }

    /** Whether the signed-in member has just registered (UserSession's new-user flag). */
    public static boolean isRegistered() {
        // False when the flag was never written.
        return prefs().getBoolean("login_user_new_status", false);
    }

    /**
     * Same answer as isRegistered.
     */
    public static boolean isRegister() {
        return isRegistered();
    }

    /**
     * Same answer as isRegistered.
     */
    public static boolean isNewRegistration() {
        return isRegistered();
    }

    /** Set by the sign-in screens when a sign-in completes; the next screen to resume shows it once. */
    public static void markLoginSuccess() {
        // apply() writes to disk in the background, while later reads in this process already see
        // true.
        prefs().edit().putBoolean("login_success_pending", true).apply();
    }

    /** Whether a sign-in completed since the last call (the flag is cleared). */
    public static boolean isLoginSuccess() {
        // Read and clear: the first caller after markLoginSuccess gets true, and every later
        // caller gets false until the next sign-in.
        boolean pending = prefs().getBoolean("login_success_pending", false);
        if (pending) {
            prefs().edit().putBoolean("login_success_pending", false).apply();
        }
        return pending;
    }

    public static boolean hasPendingLoginResult() {
        // Also clears the flag, since it is the same call as isLoginSuccess.
        return isLoginSuccess();
    }

    public static boolean isAccountCancelled() {
        return prefs().getBoolean("account_cancelled", false);
    }

    /** How the member signed in; throws when nobody is signed in. */
    public static AuthType getAuthType() throws AuthenticationStateException {
        // A null or "" login type gives a null AuthType, which then becomes the exception.
        AuthType type = AuthType.findByName(prefs().getString(KEY_LOGIN_TYPE, null));
        if (type == null) {
            throw new AuthenticationStateException("not logged in");
        }
        return type;
    }

    /** Forgets the login user and type (as UserSession.clearLoginInfo). */
    public static void clearLoginInfo(Context context) {
        // Writes empty strings instead of removing the keys; afterwards isLoggedIn returns false
        // and getAuthType throws.
        prefs().edit().putString("login_user", "").putString(KEY_LOGIN_TYPE, "").apply();
    }
}
