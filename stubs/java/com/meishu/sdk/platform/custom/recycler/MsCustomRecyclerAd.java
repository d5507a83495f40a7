// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: common part of a feed ad served by a custom platform.
package com.meishu.sdk.platform.custom.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdMediaListener;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;

import java.util.List;

public abstract class MsCustomRecyclerAd implements RecyclerAdData {
    private final MsCustomRecyclerAdapter adapter;
    private RecylcerAdInteractionListener interactionListener;

    protected MsCustomRecyclerAd(MsCustomRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public RecylcerAdInteractionListener getInteractionListener() {
        return interactionListener;
    }

    public abstract int getInteractionType();

    protected abstract void bindAdToView(Context context, ViewGroup adContainer, List<View> clickViews);

    @Override
    public void bindAdToView(Context context, ViewGroup adContainer, List<View> clickViews, RecylcerAdInteractionListener listener) {
        this.interactionListener = listener;
        bindAdToView(context, adContainer, clickViews);
    }

    @Override
    public AdData getData() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String[] getImgUrls() {
        return new String[0];
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public void bindMediaView(ViewGroup mediaContainer, RecyclerAdMediaListener listener) {
    }

    @Override
    public void mute() {
    }

    @Override
    public void unmute() {
    }

    @Override
    public void replay() {
    }

    @Override
    public void destroy() {
    }
}
