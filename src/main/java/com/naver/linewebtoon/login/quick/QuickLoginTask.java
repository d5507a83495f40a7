/*
 * Runs the login library's native id/password call on AsyncTask's background thread, with
 * authType, id and password as request fields. Back on the main thread it stores the member on
 * success and tells the form either way. Parameters arrive untyped and are cast by position.
 */
package com.naver.linewebtoon.login.quick;

import android.content.Context;
import android.os.AsyncTask;

import com.naver.linewebtoon.auth.AuthNeoIdHandler;
import com.naver.linewebtoon.auth.NeoIdInitializer;
import com.naver.linewebtoon.login.IDPWFragment;
import com.naver.linewebtoon.login.IDPWLoginType;
import com.nhn.android.neoid.connection.NeoIdLoginConnection;
import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdApiResponse;
import com.nhn.android.neoid.data.NeoIdDefine;

import java.util.ArrayList;
import java.util.List;

/**
 * Id/password sign-in (execute(type, id, password)) through the login library's native-UI login;
 * on success the member is stored and announced (AuthNeoIdHandler.onSignedIn), else the form shows
 * the server's message.
 */
public class QuickLoginTask extends AsyncTask<Object, Void, NeoIdApiResponse> {

    private final IDPWFragment fragment;
    private final Context context;
    private IDPWLoginType loginType;
    private String id;

    public QuickLoginTask(IDPWFragment fragment) {
        this.fragment = fragment;
        // Keeps the application context so the task does not hold the activity; requireContext
        // throws if the fragment is detached when the task is built.
        this.context = fragment.requireContext().getApplicationContext();
    }

    @Override
    protected NeoIdApiResponse doInBackground(Object... params) {
        // Fixed positions: 0 the login type, 1 the id, 2 the password; other types fail the cast.
        // Type and id are kept for onPostExecute.
        loginType = (IDPWLoginType) params[0];
        id = (String) params[1];
        NeoIdInitializer.ensureInit(context);
        List<NeoIdApiRequestData> data = new ArrayList<>();
        data.add(new NeoIdApiRequestData("authType", loginType.getAuthType().name(), false));
        data.add(new NeoIdApiRequestData("id", id, false));
        data.add(new NeoIdApiRequestData("password", (String) params[2], false));
        return NeoIdLoginConnection.nativeUIIdPasswdLogin(context, NeoIdDefine.NEOID_CLIENT_ID, data, "POST", null);
    }

    @Override
    protected void onPostExecute(NeoIdApiResponse response) {
        if (response != null && response.isSuccess()) {
            AuthNeoIdHandler.onSignedIn(context, loginType.getAuthType().name(), id, response);
            // The member is stored even if the form has gone; only the UI callbacks need the
            // fragment attached, and a null response passes a null message.
            if (fragment.isAdded()) {
                fragment.onLoginSuccess();
            }
        } else if (fragment.isAdded()) {
            fragment.onLoginFailed(response == null ? null : response.getResultMessage());
        }
    }
}
