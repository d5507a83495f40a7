package com.naver.linewebtoon.cn.episode.viewer.model.data;

import com.naver.linewebtoon.cn.comment.model.CommentData;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import viewer.ViewerItemData;

import org.jetbrains.annotations.NotNull;

import geometry.ItemSize;

/**
 * Best comment row, always typed BEST_COMMENT_ITEM_TYPE when built from a comment.
 */
public class BestCommendData extends ViewerItemData {
    private EpisodeViewerData viewerData;

    private CommentData comment;

    public BestCommendData(int itemType, int offsetX, int offsetY, @NotNull ItemSize size) {
        super(itemType, offsetX, offsetY, size);
    }

    /**
     * Offset and size start at zero; the comment and episode are kept as given.
     */
    public BestCommendData(EpisodeViewerData viewerData, CommentData commentBean) {
        this(BaseToonData.BEST_COMMENT_ITEM_TYPE, 0, 0, new ItemSize(0, 0));
        this.viewerData = viewerData;
        comment = commentBean;
    }

    public CommentData getComment() {
        return comment;
    }

    public EpisodeViewerData getViewerData() {
        return viewerData;
    }
}
