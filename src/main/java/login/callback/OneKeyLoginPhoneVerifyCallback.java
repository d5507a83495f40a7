package login.callback;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.naver.linewebtoon.login.IDPWLoginActivity;
import com.naver.linewebtoon.login.model.OneKeyLoginBean;
import com.naver.linewebtoon.login.shanyan.OneKeyLoginGlueActivity;

import java.io.Serializable;

import logging.Logger;
import onekey.listener.VerifyListener;
import onekey.login.LoginSdk;
import analytics.AnalyticsTracker;

public class OneKeyLoginPhoneVerifyCallback implements VerifyListener {

    private Activity activity;//传入开发者Activity
    private boolean needPhoneVerification;
    /**
     * Only "dialog" and "activity" are handled; a null value throws at equals.
     */
    private String windowType;//窗口类型#dialog=Dialog,activity=Activity

    /**
     * @param activity   传入开发者Activity
     */
    public OneKeyLoginPhoneVerifyCallback(Activity activity, boolean needPhoneVerification,String windowType) {
        this.activity = activity;
        this.needPhoneVerification = needPhoneVerification;
        this.windowType = windowType;
    }

    /**
     * @param code      返回码，1000代表一键登录操作获取成功
     * @param result    返回信息
     */
    @Override
    public void onOneKeyLoginStatus(int code, String result) {
        Logger.debug("getOneKeyLoginStatus==code==" + code);
        // Closing by hand returns before the login-click event is logged.
        if (code == 1011) {
            return;//判定是手动关闭授权页的情况下，不需要做任何处理，return
        }

        //添加点击【登录】按钮统计
        AnalyticsTracker.getInstance().trackEvent("一键登录页面_登录按钮",
                "one_key_login_login-popup_login-btn");

        if (code != 1000) {//如果一键登录失败，根据窗口类型拉起对应的登录页面
            if (windowType.equals("dialog")){
                Intent intent = new Intent(activity, IDPWLoginActivity.class);
                intent.putExtra("needPhoneVerification", needPhoneVerification);
                intent.putExtra("oneKeyLoginError", true);
                activity.startActivity(intent);
                LoginSdk.getInstance().prefetch();
            } else if (windowType.equals("activity")) {
                // The activity-style fallback gets the needPhoneVerification extra, as the
                // dialog-style fallback does.
                Intent intent = new Intent(activity, OneKeyLoginGlueActivity.class);
                intent.putExtra("needPhoneVerification", needPhoneVerification);
                intent.putExtra("startType", 4);
                activity.startActivity(intent);
                LoginSdk.getInstance().prefetch();
            }
        } else {//一键登录成功
            // A parse failure is only logged, so no screen opens; finally still prefetches.
            try {
                Intent intent = new Intent(activity, OneKeyLoginGlueActivity.class);
                intent.putExtra("windowType", windowType);
                intent.putExtra("needPhoneVerification", needPhoneVerification);
                intent.putExtra("startType", 0);
                // loginMethod 1 marks the phone-verification caller.
                intent.putExtra("loginMethod", 1);
                intent.putExtra("loginData",
                        (Serializable) new Gson().fromJson(result, OneKeyLoginBean.OneKeyLoginResultBean.class));
                activity.startActivity(intent);
            } catch (Exception e) {
                Logger.debug(e.getMessage());
            } finally {
                LoginSdk.getInstance().prefetch();
            }
        }

    }
}
