/*
 * A subclass gets the SNS's own token and calls loginWithAccessToken, which sends it through the
 * library's token login. The library answers on the handler from createNeoIdHandler, which then
 * calls onLoginSucceeded or onLoginFailed. Each ending calls sendLoginCompleteBroadcast with a
 * result code and then closes the screen.
 */
package com.naver.linewebtoon.auth;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.neoid.NeoIdHandler;
import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdApiRequestData;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the SNS sign-in screens (WeChat, QQ, Weibo, one-key): the SNS's own token is traded for
 * the app's sign-in through the login library's token login; the handler of createNeoIdHandler
 * (AuthNeoIdHandler) stores the member and calls back onLoginSucceeded or onLoginFailed.
 */
public abstract class NeoIdLoginBaseActivity extends AppCompatActivity {

    protected abstract NeoIdHandler createNeoIdHandler();

    protected abstract AuthType getAuthType();

    protected abstract String getAppId();

    protected abstract String getAppSecret();

    /** Signs in with the SNS's access token (and secret, where it has one) and its user's open id. */
    protected void loginWithAccessToken(String accessToken, String accessTokenSecret, String openId) {
        // Setup runs first, because this sign-in may be the first library call in the process.
        NeoIdInitializer.ensureInit(this);
        List<NeoIdApiRequestData> data = new ArrayList<>();
        // authType and token are always sent; tokenSecret and openId are added only when they are
        // non-null.
        data.add(new NeoIdApiRequestData("authType", getAuthType().name(), false));
        data.add(new NeoIdApiRequestData("token", accessToken, false));
        if (accessTokenSecret != null) {
            data.add(new NeoIdApiRequestData("tokenSecret", accessTokenSecret, false));
        }
        if (openId != null) {
            data.add(new NeoIdApiRequestData("openId", openId, false));
        }
        // A new handler is made for each call, tied to this screen.
        NeoIdSdkManager.tokenLogin(data, createNeoIdHandler());
    }

    /** The member is stored; the screens waiting for the sign-in are told. */
    protected void onLoginSucceeded() {
        // The codes passed are RESULT_OK for success, RESULT_FIRST_USER for failure and
        // RESULT_CANCELED for cancel.
        sendLoginCompleteBroadcast(Activity.RESULT_OK);
        // Only success sets a result; failure and cancel leave the default RESULT_CANCELED for a
        // caller waiting in onActivityResult.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    protected void onLoginFailed() {
        sendLoginCompleteBroadcast(Activity.RESULT_FIRST_USER);
        finish();
    }

    protected void onLoginCancelled() {
        sendLoginCompleteBroadcast(Activity.RESULT_CANCELED);
        finish();
    }

    /** Tells the screen that started the sign-in how it ended. */
    protected void sendLoginCompleteBroadcast(int result) {
    }
}
