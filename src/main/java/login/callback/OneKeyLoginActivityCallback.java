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

/**
 * The Activity receives the result through onActivityResult under requestCode, on both failure and
 * success.
 */
public class OneKeyLoginActivityCallback implements VerifyListener {

    private Activity activity;//传入开发者Activity
    private int requestCode;//请求码
    /**
     * Only "dialog" and "activity" are handled; any other value starts nothing on failure, and a
     * null value throws at equals.
     */
    private String windowType;//窗口类型#"dialog"=Dialog,"activity"=Activity

    /**
     * @param activity   传入开发者Activity
     * @param requestCode    请求码
     * @param windowType    窗口类型#"dialog"=Dialog,"activity"=Activity
     */
    public OneKeyLoginActivityCallback(Activity activity, int requestCode, String windowType) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.windowType = windowType;
    }

    /**
     * @param code      返回码，1000代表一键登录操作获取成功
     * @param result    返回信息
     */
    @Override
    public void onOneKeyLoginStatus(int code, String result) {
        Logger.debug("getOneKeyLoginStatus==code==" + code);

        // Code 1011 returns before the analytics event, so closing the page by hand is not counted
        // as a login click.
        if (code == 1011) {
            return;//判定是手动关闭授权页的情况下，不需要做任何处理，return
        }

        //添加点击【登录】按钮统计
        AnalyticsTracker.getInstance().trackEvent("一键登录页面_登录按钮",
                "one_key_login_login-popup_login-btn");

        if (code != 1000) {//如果一键登录失败，根据窗口类型拉起对应的登录页面
            // On failure the dialog style falls back to password login, and the activity style
            // reopens the glue screen with startType 4.
            if (windowType.equals("dialog")) {//Dialog
                Intent intent = new Intent(activity, IDPWLoginActivity.class);
                intent.putExtra("oneKeyLoginError", true);
                intent.putExtra("extra_request_code", requestCode);
                activity.startActivityForResult(intent, requestCode);
                LoginSdk.getInstance().prefetch();
            } else if (windowType.equals("activity")) {//Activity
                Intent intent = new Intent(activity, OneKeyLoginGlueActivity.class);
                intent.putExtra("startType", 4);
                intent.putExtra("extra_request_code", requestCode);
                activity.startActivityForResult(intent, requestCode);
                LoginSdk.getInstance().prefetch();
            }
        } else {//一键登录成功
            // A Gson parse error or a non-Serializable cast only logs, so the user sees no screen;
            // finally still prefetches.
            try {
                Intent intent = new Intent(activity, OneKeyLoginGlueActivity.class);
                intent.putExtra("startType", 0);
                intent.putExtra("windowType", windowType);
                // loginMethod 2 marks an Activity caller that waits for a result.
                intent.putExtra("loginMethod", 2);
                intent.putExtra("extra_request_code", requestCode);
                // The request code is put under both "extra_request_code" and "requestCode".
                intent.putExtra("requestCode", requestCode);
                intent.putExtra("loginData",
                        (Serializable) new Gson().fromJson(result, OneKeyLoginBean.OneKeyLoginResultBean.class));
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                Logger.debug(e.getMessage());
            } finally {
                LoginSdk.getInstance().prefetch();
            }
        }
    }
}
