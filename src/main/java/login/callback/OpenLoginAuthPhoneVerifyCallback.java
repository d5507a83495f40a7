package login.callback;

import android.app.Activity;
import android.content.Intent;

import com.naver.linewebtoon.login.IDPWLoginActivity;

import logging.Logger;
import onekey.listener.ResultListener;
import onekey.login.LoginSdk;

public class OpenLoginAuthPhoneVerifyCallback implements ResultListener {

    private Activity activity;//传入开发者Activity
    /**
     * Passed on to the login screen in both the pre-login failure path and the one-key paths.
     */
    private boolean needPhoneVerification;

    /**
     * @param activity    传入开发者Activity
     */
    public OpenLoginAuthPhoneVerifyCallback(Activity activity, boolean needPhoneVerification) {
        this.activity = activity;
        this.needPhoneVerification = needPhoneVerification;
    }

    /**
     * @param code   返回码，1000代表预登录成功
     * @param result 预登录的结果json
     */
    @Override
    public void onOpenLoginAuthStatus(int code, String result) {
        Logger.debug("getOpenLoginAuthStatus==code=="+code+"    ====result==="+result);
        // Only failure starts a screen; code 1000 leaves it to the later one-key step.
        if (code != 1000) {//如果预登录失败，直接拉起登录页面

            Intent intent = new Intent(activity, IDPWLoginActivity.class);
            intent.putExtra("needPhoneVerification", needPhoneVerification);
            intent.putExtra("startType", 0);
            // Started with startActivity, so no result comes back to the caller.
            activity.startActivity(intent);
            LoginSdk.getInstance().prefetch();
        }

    }
}
