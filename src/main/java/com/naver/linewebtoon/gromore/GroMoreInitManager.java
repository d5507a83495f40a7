package com.naver.linewebtoon.gromore;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.sdk.openadsdk.TTAdConfig;

/**
 * GroMore初始化管理类
 */
public class GroMoreInitManager {


    /**
     * Lazily created in getInstance; the synchronized accessor keeps two threads from each
     * building an instance.
     */
    private static GroMoreInitManager sInstance;

    private TTAdConfig ttAdConfig;

    private boolean isInit;

    public static synchronized GroMoreInitManager getInstance() {
        if (sInstance == null) {
            sInstance = new GroMoreInitManager();
        }
        return sInstance;
    }

    public synchronized void initSdk(Context context, String appid, InitCallback initCallback) {
        // The SDK is initialized once per process; later calls skip setup and report success right
        // away, so a caller never has to know whether it was first.
        if (!isInit) {

            // 用户在sdk初始化前设置相关穿山甲配置
            GMAdConfig gmAdConfig = new GMAdConfig
                    // 用户在此可传入聚合后台配置的GroMore广告APPID
                    .Builder()
                    .setAppId(appid)
                    .setAppName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                    .setOpenAdnTest(false)
                    .setPangleOption(new GMPangleOption.Builder()
                            .setIsPaid(false)
                            .setTitleBarTheme(1)
                            .setAllowShowNotify(true)
                            .setAllowShowPageWhenScreenLock(true)
                            .setDirectDownloadNetworkType(4, 3)
                            .setIsUseTextureView(true)
                            .setNeedClearTaskReset()
                            .setKeywords("")
                            .build())
                    .build();

            // 初始化SDK
            GMMediationAdSdk.initialize(context, gmAdConfig);

            // Set only after initialize returns, and the whole method is synchronized, so a
            // concurrent second caller waits and then takes the already-initialized branch.
            isInit = true;

            if (initCallback != null) {
                initCallback.onSuccess();
            }
        } else {
            if (initCallback != null) {
                initCallback.onSuccess();
            }
        }
    }

    /**
     * onError is never called from this class; a failed initialize is not caught, so callers only
     * ever see onSuccess.
     */
    public interface InitCallback {
        void onSuccess();

        void onError(int code, String error);
    }
}
