package com.naver.linewebtoon.cn.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.auth.AuthNeoIdHandler;
import com.naver.linewebtoon.auth.AuthType;
import com.naver.linewebtoon.auth.NeoIdLoginBaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.AuthProcessException;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.navercorp.volleyextensions.request.Jackson2Request;
import com.nhn.android.neoid.NeoIdHandler;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config2.NeoIdConfig;

import java.util.Map;

import logging.Logger;

import com.naver.linewebtoon.common.volley.RequestQueueManager;

/**
 * Receives WeChat SDK callbacks for both login authorization and sharing. A successful login code
 * is exchanged for an access token and openid, which are then passed to the NeoId login flow in
 * the base class.
 */
public class WXEntryActivity extends NeoIdLoginBaseActivity implements IWXAPIEventHandler {

    private static final String WECHAT_OPENID = "openid";

    private static final String WECHAT_ACCESS_TOKEN = "access_token";

    private IWXAPI wxApi;

    private String wechatAppId, wechatAppSecret;

    /**
     * Only called from onResp for type 1 with errCode 0, so the cast to SendAuth.Resp relies on
     * that routing. The one-time code is exchanged for a token along with the app id and secret.
     */
    private void requestAccessToken(BaseResp baseResp) {
        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
        String code = resp.code;
        String url = UrlHelper.buildUrl(R.id.wechat_access_token, wechatAppId, wechatAppSecret, code);
        // Both outcomes end in either loginWithAccessToken or onLoginFailed, so every exchange
        // attempt resolves the login one way or the other.
        Jackson2Request<Map> objectRequest = new Jackson2Request<>(url, Map.class, new Response.Listener<Map>() {
            @Override
            public void onResponse(Map data) {
                handleAccessTokenResponse(data);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.warn2(new AuthProcessException(AuthType.wechat, error));
                onLoginFailed();
            }
        });
        // Sets a 5000 ms timeout per attempt and keeps Volley's default retry count and backoff
        // multiplier.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance().add(objectRequest);
    }

    @SuppressWarnings("rawtypes")
    private void handleAccessTokenResponse(Map data) {
        if (data == null) {
            Logger.warn(new AuthProcessException(AuthType.wechat), "empty response");
            onLoginFailed();
            return;
        }
        String wechatAccessToken = (String) data.get(WECHAT_ACCESS_TOKEN);
        String wechatOpenId = (String) data.get(WECHAT_OPENID);
        if (wechatAccessToken == null || wechatOpenId == null) {
            Logger.warn(new AuthProcessException(AuthType.wechat), "accessToken is " + wechatAccessToken
                    + ", openId is " + wechatOpenId);
            onLoginFailed();
            return;
        }
        // The second argument is passed as null, and the openid is passed in the third position.
        loginWithAccessToken(wechatAccessToken, null, wechatOpenId);
    }

    @Override
    protected void sendLoginCompleteBroadcast(int result) {
        Intent intent = new Intent("com.naver.linewebtoon.LOGIN_COMPLETE");
        intent.putExtra("result", result);
        LocalBroadcastManager.getInstance(LineWebtoonApplication.getContext()).sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id and secret must be set before createWXAPI and registerApp, and before
        // getAppId or getAppSecret are queried.
        wechatAppId = NeoIdConfig.getInstance().getWechatAppId();
        wechatAppSecret = NeoIdConfig.getInstance().getWechatAppSecret();
        wxApi = WXAPIFactory.createWXAPI(this, wechatAppId, true);
        wxApi.registerApp(wechatAppId);
        // Handles the intent that launched the activity. onNewIntent covers later deliveries to
        // the same instance.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent() reflects the latest WeChat callback.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        System.out.println("onResp" + resp);
        // Type 1 is the authorization response and type 2 is the share response. Any other type is
        // ignored, and in that case the activity is not finished here.
        switch (resp.getType()) {
            case 1:
                switch (resp.errCode) {
                    case 0:
                        requestAccessToken(resp);
                        break;
                    // An errCode of -2 is a user cancel and is reported separately from a failure.
                    case -2:
                        onLoginCancelled();
                        break;
                    default:
                        Logger.debug("[wechat] authorization fail " + resp.errCode);
                        onLoginFailed();
                        break;
                }
                break;
            case 2:
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        Logger.log("WX_share_OK");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        Logger.log("WX_share_canceled" + resp.errStr);
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    default:
                        Logger.log("WX_share_fail" + resp.errStr);
                        break;
                }
                // Every share outcome finishes the activity. The login path instead leaves
                // completion to the login callbacks.
                finish();
                break;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    protected NeoIdHandler createNeoIdHandler() {
        return new AuthNeoIdHandler(this);
    }

    @Override
    protected AuthType getAuthType() {
        return AuthType.wechat;
    }

    @Override
    protected String getAppId() {
        return wechatAppId;
    }

    @Override
    protected String getAppSecret() {
        return wechatAppSecret;
    }
}
