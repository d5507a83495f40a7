package onekey.login;

import android.content.Context;

import onekey.manager.SdkManager;
import onekey.listener.SdkListener;
import onekey.listener.TaskListener;
import onekey.listener.PhoneListener;
import onekey.listener.UiListener;
import onekey.listener.VerifyListener;
import onekey.listener.ResultListener;
import authui.UiConfig;
import app.sdk.util.SdkLogger;

/**
 * Facade over SdkManager; every call forwards to the SdkManager singleton, passing 0 as the slot
 * argument where one is taken.
 */
public class LoginSdk {
    private static volatile LoginSdk mInstance = null;

    private LoginSdk() {
    }

    /**
     * Double-checked locking; mInstance is volatile so a second thread never sees a partly built
     * instance.
     */
    public static LoginSdk getInstance() {
        if (mInstance == null) {
            synchronized (LoginSdk.class) {
                if (mInstance == null) {
                    mInstance = new LoginSdk();
                }
            }
        }
        return mInstance;
    }

    public void prefetch() {
        SdkManager.getInstance().prefetch();
    }

    public void finishAuthActivity() {
        SdkManager.getInstance().finishAuthActivity();
    }

    public void registerTaskListener(TaskListener taskListener) {
        SdkManager.getInstance().registerTaskListener(0, taskListener);
    }

    public void preLogin( Context ct, String json, PhoneListener phoneListener) {
        // Only the application context is passed on, so holding it does not keep the caller's
        // Activity alive; ct must not be null.
        SdkManager.getInstance().preLogin(0, ct.getApplicationContext(), json, phoneListener);
    }

    public void requestLogin(boolean isDebug, ResultListener resultListener, VerifyListener verifyListener) {
        SdkManager.getInstance().requestLogin(isDebug, resultListener, verifyListener);
    }

    public void setListener(SdkListener sdkListener) {
        SdkManager.getInstance().setListener(sdkListener);
    }

    @Deprecated
    public void setUiConfig(UiConfig shanYanUIConfig) {
        // shanYanUIConfig must not be null, because toString() is called before forwarding.
        SdkLogger.log("UIShanYanTask", "setAuthThemeConfig shanYanUIConfig", shanYanUIConfig.toString());
        SdkManager.getInstance().setUiConfig(null, null, shanYanUIConfig);

    }

    @Deprecated
    public void setLegacyUiConfig(UiListener uiListener) {
        SdkManager.getInstance().setLegacyUiConfig(uiListener);
    }
}
