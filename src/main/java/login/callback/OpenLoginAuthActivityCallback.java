package login.callback;

import android.app.Activity;
import android.content.Intent;

import com.naver.linewebtoon.login.IDPWLoginActivity;

import logging.Logger;
import onekey.listener.ResultListener;
import onekey.login.LoginSdk;

public class OpenLoginAuthActivityCallback implements ResultListener {
    /**
     * The result of the fallback screen is delivered to this Activity under requestCode.
     */
    private Activity activity;//传入开发者Activity
    private int requestCode;//请求码

    /**
     * @param activity    传入开发者Activity
     */
    public OpenLoginAuthActivityCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /**
     * @param code   返回码，1000代表预登录成功
     * @param result 预登录的结果json
     */
    @Override
    public void onOpenLoginAuthStatus(int code, String result) {
        Logger.debug("getOpenLoginAuthStatus==code==" + code + "    ====result===" + result);
        // Any code other than 1000 counts as failure; on success nothing is started here.
        if (code != 1000) {
            Intent intent = new Intent(activity, IDPWLoginActivity.class);
            //如果预登录失败，直接拉起登录页面
            intent.putExtra("startType", 0);
            activity.startActivityForResult(intent, requestCode);
            // Prefetch is called again so the next attempt has a fresh pre-login.
            LoginSdk.getInstance().prefetch();
        }
    }
}
