package login.callback;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.naver.linewebtoon.login.IDPWLoginActivity;
import com.naver.linewebtoon.login.model.OneKeyLoginBean;
import com.naver.linewebtoon.login.shanyan.OneKeyLoginGlueActivity;

import java.io.Serializable;

import logging.Logger;
import onekey.listener.VerifyListener;
import onekey.login.LoginSdk;
import analytics.AnalyticsTracker;

public class OneKeyLoginFragmentCallback implements VerifyListener {

    /**
     * Screens start through the Fragment, so results come back to its onActivityResult under
     * requestCode.
     */
    private Fragment fragment;//传入开发者Fragment
    private int requestCode;//请求码
    private String windowType;//窗口类型#"dialog"=Dialog,"activity"=Activity

    /**
     * @param fragment    传入开发者fragment
     * @param requestCode    请求码
     * @param windowType    窗口类型#"dialog"=Dialog,"activity"=Activity
     */
    public OneKeyLoginFragmentCallback(Fragment fragment, int requestCode, String windowType) {
        this.fragment = fragment;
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
        // Closing by hand returns early, before the analytics event.
        if (code == 1011) {
            return;//判定是手动关闭授权页的情况下，不需要做任何处理，return
        }

        //添加点击【登录】按钮统计
        AnalyticsTracker.getInstance().trackEvent("一键登录页面_登录按钮",
                "one_key_login_login-popup_login-btn");

        if (code != 1000) {//如果一键登录失败，根据窗口类型拉起对应的登录页面
            // A null windowType throws here; an unknown value starts nothing.
            if (windowType.equals("dialog")) {//Dialog
                // getActivity() is null if the fragment is detached when the callback fires.
                Intent intent = new Intent(fragment.getActivity(), IDPWLoginActivity.class);
                intent.putExtra("oneKeyLoginError", true);
                fragment.startActivityForResult(intent, requestCode);
                LoginSdk.getInstance().prefetch();
            } else if (windowType.equals("activity")) {//Activity
                Intent intent = new Intent(fragment.getActivity(), OneKeyLoginGlueActivity.class);
                intent.putExtra("startType", 4);
                fragment.startActivityForResult(intent, requestCode);
                LoginSdk.getInstance().prefetch();
            }
        } else {
            // A parse failure is only logged and no screen opens; finally still prefetches.
            try {//一键登录成功
                Intent intent = new Intent(fragment.getActivity(), OneKeyLoginGlueActivity.class);
                intent.putExtra("startType", 0);
                intent.putExtra("windowType", windowType);
                // loginMethod 3 marks a Fragment caller; the request code goes only under
                // "requestCode" here.
                intent.putExtra("loginMethod", 3);
                intent.putExtra("requestCode", requestCode);
                intent.putExtra("loginData",
                        (Serializable) new Gson().fromJson(result, OneKeyLoginBean.OneKeyLoginResultBean.class));
                fragment.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                Logger.debug(e.getMessage());
            } finally {
                LoginSdk.getInstance().prefetch();
            }
        }
    }
}
