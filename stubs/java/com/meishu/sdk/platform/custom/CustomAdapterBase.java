// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: common part of the custom-platform adapters (third-party networks the SDK drives by reflection).
package com.meishu.sdk.platform.custom;

import android.content.Context;

import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.core.loader.AdLoader;
import com.meishu.sdk.core.utils.AdErrorInfo;

public abstract class CustomAdapterBase<L extends AdLoader<?>> {
    protected final Context context;
    private final L adLoader;
    private final SdkAdInfo sdkAdInfo;

    protected CustomAdapterBase(L adLoader, SdkAdInfo sdkAdInfo) {
        this.adLoader = adLoader;
        this.sdkAdInfo = sdkAdInfo;
        this.context = adLoader == null ? null : adLoader.getContext();
    }

    public L getAdLoader() {
        return adLoader;
    }

    public SdkAdInfo getSdkAdInfo() {
        return sdkAdInfo;
    }

    public abstract void loadCustomAd(String appId, String pid, String adm);

    public void onError(int code, String message) {
        if (adLoader != null && adLoader.getLoaderListener() != null) {
            adLoader.getLoaderListener().onAdError(new AdErrorInfo(code, message));
        }
    }

    public void onRenderFail(int code, String message) {
        onError(code, message);
    }

    public void onAdExposure(Object ad) {
    }

    public void onAdClick(Object ad) {
    }

    public void onAdClosed(Object ad) {
    }

    public void destroy() {
    }
}
