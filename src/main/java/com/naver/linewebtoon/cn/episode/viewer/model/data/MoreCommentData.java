package com.naver.linewebtoon.cn.episode.viewer.model.data;

import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import viewer.ViewerItemData;

import org.jetbrains.annotations.NotNull;

import geometry.ItemSize;

/**
 * "See more" comment row with its label text.
 */
public class MoreCommentData extends ViewerItemData {
    private EpisodeViewerData viewerData;
    private String text;

    public MoreCommentData(int itemType, int offsetX, int offsetY, @NotNull ItemSize size) {
        super(itemType, offsetX, offsetY, size);
    }

    /**
     * Typed MORE_COMMENT_ITEM_TYPE with zero offset and size.
     */
    public MoreCommentData(EpisodeViewerData viewerData, String text) {
        this(BaseToonData.MORE_COMMENT_ITEM_TYPE, 0, 0, new ItemSize(0, 0));
        this.viewerData = viewerData;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public EpisodeViewerData getViewerData() {
        return viewerData;
    }
}
