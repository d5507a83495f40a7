package com.naver.linewebtoon.cn.episode.viewer.model.data;

import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import viewer.ViewerItemData;

import org.jetbrains.annotations.NotNull;

import geometry.ItemSize;

/**
 * Follow-reminder row tied to an episode.
 */
public class RemindData extends ViewerItemData {
    private EpisodeViewerData viewerData;

    public RemindData(int itemType, int offsetX, int offsetY, @NotNull ItemSize size) {
        super(itemType, offsetX, offsetY, size);
    }

    /**
     * Always REMIND_ITEM_TYPE with zero offset and size when built from episode data.
     */
    public RemindData(EpisodeViewerData viewerData) {
        this(BaseToonData.REMIND_ITEM_TYPE,0,0,new ItemSize(0,0));
        this.viewerData = viewerData;
    }

    public EpisodeViewerData getViewerData() {
        return viewerData;
    }

}
