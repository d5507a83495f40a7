/*
 * Static helpers for screens that sign the user in. One hides the soft keyboard from whatever view
 * holds focus. The other reports LoginManager's state at once and again on each resume of the
 * activity. The private constructor keeps the class from being instantiated.
 */
package com.naver.linewebtoon.cn.common.login.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.naver.linewebtoon.auth.LoginManager;

/** Small sign-in helpers of the screens: the keyboard to hide, the login state to follow. */
public final class LoginHelper {

    public interface LoginStateCallback {
        void onLoginState(boolean isLogin);
    }

    private LoginHelper() {
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With nothing focused there is no window token to hide the keyboard from, so the call is
        // skipped.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Tells the login state now and again each time the screen comes back (after signing in). */
    public static void observeLoginState(FragmentActivity activity, LoginStateCallback callback) {
        if (activity == null) {
            return;
        }
        callback.onLoginState(LoginManager.isLoggedIn());
        // Lifecycle brings a new observer up to the current state, so if the activity is already
        // resumed, onResume fires at once and the callback runs a second time.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                callback.onLoginState(LoginManager.isLoggedIn());
            }
        });
    }
}
