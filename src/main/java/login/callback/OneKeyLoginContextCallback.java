package login.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.naver.linewebtoon.login.IDPWLoginActivity;
import com.naver.linewebtoon.login.model.OneKeyLoginBean;
import com.naver.linewebtoon.login.shanyan.OneKeyLoginGlueActivity;

import java.io.Serializable;

import logging.Logger;
import onekey.listener.VerifyListener;
import onekey.login.LoginSdk;

/**
 * @Description 获取一键登录状态的回调
 */
public class OneKeyLoginContextCallback implements VerifyListener {
    /**
     * May be an Activity or another Context; every start checks which it is and adds
     * FLAG_ACTIVITY_NEW_TASK when needed.
     */
    private Context context;
    private String windowType;//窗口类型#dialog=Dialog,activity=Activity

    /**
     * @param context    Context对象
     * @param windowType 窗口类型#dialog=Dialog,activity=Activity
     */
    public OneKeyLoginContextCallback(Context context,String windowType) {
        this.context = context;
        this.windowType=windowType;
    }

    /**
     * @param code   返回码，1000代表一键登录操作获取成功
     * @param result 返回信息
     */
    @Override
    public void onOneKeyLoginStatus(int code, String result) {
        Logger.debug("getOneKeyLoginStatus==code==" + code);
        // Closing by hand returns early; this class logs no analytics event in any case.
        if (code == 1011) {
            return;//判定是手动关闭授权页的情况下，不需要做任何处理，return
        }

        if (code != 1000) {
            //如果一键登录失败，根据窗口类型拉起对应的登录页面
            if (windowType.equals("dialog")){//Dialog
                Intent intent = new Intent(context, IDPWLoginActivity.class);
                if( ! (context instanceof Activity) ){
                    intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                }
                intent.putExtra("oneKeyLoginError",true);
                context.startActivity(intent);
                LoginSdk.getInstance().prefetch();
            } else if (windowType.equals("activity")) {//Activity
                // Unlike the Activity and Fragment variants, no request code is passed, because
                // startActivity returns no result here.
                Intent intent = new Intent(context, OneKeyLoginGlueActivity.class);
                if( ! (context instanceof Activity) ){
                    intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                }
                intent.putExtra("startType", 4);
                context.startActivity(intent);
                LoginSdk.getInstance().prefetch();
            }
        } else {
            // If parsing fails the exception is only logged and no screen opens; finally still
            // prefetches.
            try {
                //拉取我们自己开发的一键登录Activity
                Intent intent = new Intent(context, OneKeyLoginGlueActivity.class);
                if( ! (context instanceof Activity) ){
                    intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                }
                intent.putExtra("startType", 0);
                intent.putExtra("windowType",windowType);
                // loginMethod 0 marks the plain Context caller.
                intent.putExtra("loginMethod",0);
                intent.putExtra("loginData",
                        (Serializable) new Gson().fromJson(result, OneKeyLoginBean.OneKeyLoginResultBean.class));
                context.startActivity(intent);
            } catch (Exception e) {
                Logger.debug(e.getMessage());
            } finally {
                LoginSdk.getInstance().prefetch();
            }
        }
    }
}
