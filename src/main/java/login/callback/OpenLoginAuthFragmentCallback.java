package login.callback;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.naver.linewebtoon.login.IDPWLoginActivity;

import logging.Logger;
import onekey.listener.ResultListener;
import onekey.login.LoginSdk;

public class OpenLoginAuthFragmentCallback implements ResultListener {
    /**
     * Results come back to this Fragment's onActivityResult under requestCode.
     */
    private Fragment fragment;
    private int requestCode;

    /**
     * @param fragment    开发者的Fragment对象
     */
    public OpenLoginAuthFragmentCallback(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    /**
     * @param code   返回码，1000代表预登录成功
     * @param result 预登录的结果json
     */
    @Override
    public void onOpenLoginAuthStatus(int code, String result) {
        Logger.debug("getOpenLoginAuthStatus==code=="+code+"    ====result==="+result);
        if (code != 1000) {//如果预登录失败，直接拉起登录页面
            // The Intent is built from getActivity(), which is null if the fragment is detached.
            Intent intent = new Intent(fragment.getActivity(), IDPWLoginActivity.class);
            intent.putExtra("startType", 0);
            fragment.startActivityForResult(intent, requestCode);
            // Prefetch again so a later attempt has a fresh pre-login.
            LoginSdk.getInstance().prefetch();
        }

    }
}
