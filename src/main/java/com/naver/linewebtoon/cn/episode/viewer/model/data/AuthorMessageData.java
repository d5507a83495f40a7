package com.naver.linewebtoon.cn.episode.viewer.model.data;

import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import org.jetbrains.annotations.NotNull;

import geometry.ItemSize;

/**
 * Author message item, always created with AUTHOR_MESSAGE_ITEM_TYPE when built from episode data.
 */
public class AuthorMessageData extends BaseToonData {

    public AuthorMessageData(int itemType, int offsetX, int offsetY, @NotNull ItemSize size) {
        super(itemType, offsetX, offsetY, size);
    }

    public AuthorMessageData(EpisodeViewerData viewerData) {
        super(viewerData, AUTHOR_MESSAGE_ITEM_TYPE);
    }
}
