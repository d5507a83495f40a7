// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: base of the loaders: loads nothing and reports no fill.
package com.meishu.sdk.core.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdErrorInfo;

public abstract class AdLoader<L extends AdLoadListener<?>> {
    protected final Context context;
    protected final MsAdSlot adSlot;
    protected final L listener;
    private boolean destroyed;

    protected AdLoader(Context context, MsAdSlot adSlot, L listener) {
        this.context = context;
        this.adSlot = adSlot;
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    public MsAdSlot getAdSlot() {
        return adSlot;
    }

    public L getLoaderListener() {
        return listener;
    }

    /** No ad is served here: the listener hears "no fill" on the main thread, as the SDK calls back later. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdError(new AdErrorInfo(AdErrorInfo.NO_FILL, "no fill"));
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
