package com.naver.linewebtoon.cn.episode.viewer.model.data;

import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import viewer.ViewerItemData;

import org.jetbrains.annotations.NotNull;

import geometry.ItemSize;

/**
 * PPL row tied to an episode.
 */
public class PPLData extends ViewerItemData {

    private EpisodeViewerData viewerData;

    public PPLData(int itemType, int offsetX, int offsetY, @NotNull ItemSize size) {
        super(itemType, offsetX, offsetY, size);
    }

    /**
     * Always PPL_ITEM_TYPE with zero offset and size when built from episode data.
     */
    public PPLData(EpisodeViewerData viewerData) {
        this(BaseToonData.PPL_ITEM_TYPE, 0, 0, new ItemSize(0, 0));
        this.viewerData = viewerData;
    }
    public EpisodeViewerData getViewerData() {
        return viewerData;
    }
}
