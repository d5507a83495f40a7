/*
 * Sends the two phone-verification calls through the app's shared Volley queue, tagging each with
 * the tag given at construction, so cancel drops every pending call made with that tag. Successes
 * and failures come back on the callbacks; for a failure, an ApiError that the network layer
 * attached as the VolleyError's cause is read for its code and message.
 */
package com.naver.linewebtoon.cn.authentication.request;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.authentication.model.VerificationKeyModel;
import com.naver.linewebtoon.common.network.ApiError;
import com.naver.linewebtoon.common.network.ApiRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.login.verification.model.GetVerificationCodeResult;

import com.naver.linewebtoon.common.volley.RequestQueueManager;

/**
 * Sends the phone-verification calls (send a code, check a code) under the screen's request tag.
 */
public class VerificationRequester {

    public interface VerificationCallback {
        void onCodeSent(GetVerificationCodeResult result);

        void onCodeSendFailed(String errorCode, String errorMsg);

        void onVerified(VerificationKeyModel.ResultWrapperCN resultWrapper);
    }

    public interface ErrorCallback {
        void onError(String resultMsg);
    }

    private final String tag;

    public VerificationRequester(String tag) {
        this.tag = tag;
    }

    /** Asks for a code to the phone; captcha is the captcha's text when the server asked for one. */
    public void requestCode(String phoneNumber, String captcha, VerificationCallback callback) {
        // The URL comes from the resource id and the phone number; the captcha parameter is
        // appended only when one is given, so a null captcha sends no parameter at all.
        Uri.Builder url = Uri.parse(UrlHelper.getUrl(R.id.api_verification_send_code, phoneNumber)).buildUpon();
        if (captcha != null) {
            url.appendQueryParameter("captcha", captcha);
        }
        // The response listener is the callback's onCodeSent, so the parsed
        // GetVerificationCodeResult reaches the caller unchanged.
        add(new ApiRequest<>(url.toString(), GetVerificationCodeResult.class,
                callback::onCodeSent, error -> {
            ApiError apiError = apiError(error);
            // When the cause is not an ApiError, for example when there is no network, both the
            // code and the message reach the callback as null.
            callback.onCodeSendFailed(apiError != null ? apiError.getErrorCode() : null,
                    apiError != null ? apiError.getMessage() : null);
        }));
    }

    /**
     * The callback must implement both interfaces: a success goes to onVerified, and a failure
     * goes to ErrorCallback.onError with the message only, never the error code.
     */
    public <T extends VerificationCallback & ErrorCallback> void verifyCode(String phoneNumber, String verificationKey,
                                                                          String code, T callback) {
        String url = UrlHelper.getUrl(R.id.api_verification_check_code, phoneNumber, verificationKey, code);
        add(new ApiRequest<>(url, VerificationKeyModel.ResultWrapperCN.class,
                callback::onVerified, error -> {
            ApiError apiError = apiError(error);
            callback.onError(apiError != null ? apiError.getMessage() : null);
        }));
    }

    public void cancel() {
        // Volley delivers nothing for a cancelled request, so no callback runs after this for
        // requests still pending.
        RequestQueueManager.getInstance().cancelAll(tag);
    }

    /**
     * Every request passes through here, so none is sent without the tag that cancel relies on.
     */
    private void add(Request<?> request) {
        request.setTag(tag);
        RequestQueueManager.getInstance().add(request);
    }

    private static ApiError apiError(VolleyError error) {
        // Null unless there is an error and its cause is an ApiError.
        return error != null && error.getCause() instanceof ApiError ? (ApiError) error.getCause() : null;
    }
}
