/*
 * Dispatches once on the startType extra in onCreate. The authType field, phone by default, is
 * switched before a branch reports failure, so getAuthType names the matching kind. The base class
 * provides loginWithAccessToken and onLoginFailed, and this screen plugs in the handler and the
 * WeChat app id and secret from the config.
 */
package com.naver.linewebtoon.login.shanyan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.naver.linewebtoon.auth.AuthNeoIdHandler;
import com.naver.linewebtoon.auth.AuthType;
import com.naver.linewebtoon.auth.NeoIdLoginBaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.login.IDPWLoginActivity;
import com.naver.linewebtoon.login.model.OneKeyLoginBean;
import com.nhn.android.neoid.NeoIdHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config2.NeoIdConfig;

/**
 * Between the one-key sign-in page and the app's sign-in ("startType"): 0 trades the carrier token
 * of "loginData" for the app's sign-in; 1 asks WeChat for a sign-in code (WeChat answers
 * WXEntryActivity, which signs in); 2 and 3 (Weibo, QQ) have no sign-in service here and fail;
 * 4 (the one-key sign-in failed) goes on to the id/password sign-in, which answers this screen's caller.
 */
public class OneKeyLoginGlueActivity extends NeoIdLoginBaseActivity {

    private AuthType authType = AuthType.phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Any value other than 0 to 3, including a missing extra, takes the default branch.
        switch (intent.getIntExtra("startType", 4)) {
            case 0:
                OneKeyLoginBean.OneKeyLoginResultBean data =
                        (OneKeyLoginBean.OneKeyLoginResultBean) intent.getSerializableExtra("loginData");
                loginWithAccessToken(data.getToken(), null, null);
                break;
            case 1:
                authType = AuthType.wechat;
                // The third argument asks the SDK to check the app signature.
                IWXAPI api = WXAPIFactory.createWXAPI(this, getAppId(), true);
                SendAuth.Req request = new SendAuth.Req();
                // User-info scope; WeChat returns the state string "login" unchanged with its
                // answer.
                request.scope = "snsapi_userinfo";
                request.state = "login";
                // Once WeChat takes the request this screen closes at once; a refused send shows
                // the unavailable toast instead.
                if (api.sendReq(request)) {
                    finish();
                } else {
                    onSnsUnavailable();
                }
                break;
            case 2:
                authType = AuthType.weibo;
                onSnsUnavailable();
                break;
            case 3:
                authType = AuthType.qq;
                onSnsUnavailable();
                break;
            default:
                // FORWARD_RESULT hands this screen's pending result request to the sign-in screen,
                // so that screen answers this one's caller directly; finishing at once keeps this
                // screen off the back stack.
                Intent next = new Intent(this, IDPWLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                next.putExtra("startType", 0);
                // The caller's phone-verification flag is copied through, false when absent.
                next.putExtra("needPhoneVerification", intent.getBooleanExtra("needPhoneVerification", false));
                startActivity(next);
                finish();
                break;
        }
    }

    /**
     * Shows a short toast, then reports failure through the base class.
     */
    private void onSnsUnavailable() {
        Toast.makeText(this, R.string.login_error_sns_unavailable, Toast.LENGTH_SHORT).show();
        onLoginFailed();
    }

    @Override
    protected NeoIdHandler createNeoIdHandler() {
        return new AuthNeoIdHandler(this);
    }

    @Override
    protected AuthType getAuthType() {
        return authType;
    }

    @Override
    protected String getAppId() {
        return NeoIdConfig.getInstance().getWechatAppId();
    }

    @Override
    protected String getAppSecret() {
        return NeoIdConfig.getInstance().getWechatAppSecret();
    }
}
