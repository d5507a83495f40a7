package login.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.naver.linewebtoon.login.IDPWLoginActivity;

import logging.Logger;
import onekey.listener.ResultListener;
import onekey.login.LoginSdk;

/**
 *
 * @Description 免密登录  预登录所需要的callback
 */
public class OpenLoginAuthContextCallback implements ResultListener {
    /**
     * Kept for the callback's lifetime; it may be an Activity or another Context, and that decides
     * how the login screen is started.
     */
    private Context context;

    /**
     *
     * @param context    Context对象
     */
    public OpenLoginAuthContextCallback(Context context) {
        this.context = context;
    }

    /**
     *
     * @param code          返回码，1000代表预登录成功
     * @param result        预登录的结果json
     */
    @Override
    public void onOpenLoginAuthStatus(int code, String result) {
        Logger.debug("getOpenLoginAuthStatus==code=="+code+"    ====result==="+result);
        if (code != 1000) {//如果预登录失败，直接拉起登录页面
            Intent intent = new Intent(context, IDPWLoginActivity.class);
            // Starting an activity from a Context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if( ! (context instanceof Activity) ){
                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
            }
            intent.putExtra("startType", 0);
            context.startActivity(intent);
            // Prefetch runs again after the fallback, so a later attempt can reuse a fresh
            // pre-login.
            LoginSdk.getInstance().prefetch();
        }

    }
}
