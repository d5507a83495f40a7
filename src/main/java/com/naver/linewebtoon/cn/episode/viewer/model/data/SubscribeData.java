package com.naver.linewebtoon.cn.episode.viewer.model.data;

import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import viewer.ViewerItemData;

import org.jetbrains.annotations.NotNull;

import geometry.ItemSize;

/**
 * Subscribe row tied to an episode.
 */
public class SubscribeData extends ViewerItemData {
    private EpisodeViewerData viewerData;


    public SubscribeData(int itemType, int offsetX, int offsetY, @NotNull ItemSize size) {
        super(itemType, offsetX, offsetY, size);
    }

    /**
     * Always SUBSCRIBE_ITEM_TYPE with zero offset and size when built from episode data.
     */
    public SubscribeData(EpisodeViewerData viewerData) {
        this(BaseToonData.SUBSCRIBE_ITEM_TYPE,0,0,new ItemSize(0,0));
        this.viewerData = viewerData;
    }

    public EpisodeViewerData getViewerData() {
        return viewerData;
    }

}
