// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: a served feed ad.
package com.meishu.sdk.core.ad.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface RecyclerAdData {
    AdData getData();

    boolean isNativeExpress();

    String getTitle();

    String[] getImgUrls();

    String getIconUrl();

    int getAdPatternType();

    void bindAdToView(Context context, ViewGroup adContainer, List<View> clickViews, RecylcerAdInteractionListener listener);

    void bindMediaView(ViewGroup mediaContainer, RecyclerAdMediaListener listener);

    void mute();

    void unmute();

    void replay();

    void destroy();

    interface AdData {
        String getCid();
    }
}
