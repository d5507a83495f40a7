package com.naver.linewebtoon.cn.episode.viewer.model.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.episode.viewer.model.data.SubscribeData;
import com.naver.linewebtoon.cn.episode.viewer.model.holder.SubscribeHolder;
import com.naver.linewebtoon.cn.episode.viewer.model.view.SubscribeAndShareWidget;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.webtoon.toonviewer.ListUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 订阅与分享presenter
 */
public class SubscribeItemPresenter extends ListUtils<SubscribeHolder, SubscribeData> {
    /**
     * Last holder bound; freshData updates only this one and is skipped until the first bind.
     */
    private SubscribeHolder holder;

    @Override
    public SubscribeHolder createViewHolder(@NotNull ViewGroup parent, @Nullable RecyclerView view) {
        return new SubscribeHolder(new SubscribeAndShareWidget(parent.getContext()));
    }

    @Override
    public void onBind(SubscribeHolder holder, @NotNull SubscribeData data, @Nullable RecyclerView view) {
        // Set before bind so that a later freshData call reaches the holder that now shows this
        // row.
        this.holder = holder;
        holder.bind(data, view);
    }

    /**
     * Lets new episode data reach the row already on screen without binding it again; does nothing
     * before any bind.
     */
    public void freshData(EpisodeViewerData data) {
        if(holder != null){
            holder.freshData(data);
        }
    }
}
