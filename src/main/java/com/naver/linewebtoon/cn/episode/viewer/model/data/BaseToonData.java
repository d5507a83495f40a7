package com.naver.linewebtoon.cn.episode.viewer.model.data;

import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import viewer.ViewerItemData;

import org.jetbrains.annotations.NotNull;

import geometry.ItemSize;

/**
 * Item types for viewer rows after the cuts. Values 32 to 40 must stay distinct, since each names
 * a different row kind.
 */
public class BaseToonData extends ViewerItemData {

    /**
     * 文字
     */
    public static final int TEXT_ITEM_TYPE = 32;

    public static final int PPL_ITEM_TYPE = 33;

    /**
     * 作者寄语
     */
    public static final int AUTHOR_MESSAGE_ITEM_TYPE = 34;

    /**
     * 追漫提醒
     */
    public static final int REMIND_ITEM_TYPE = 35;

    public static final int SUBSCRIBE_ITEM_TYPE = 36;

    public static final int SWITCHER_ITEM_TYPE = 37;

    /**
     * 推荐
     */
    public static final int RECOMMEND_ITEM_TYPE = 38;

    /**
     * 精彩漫评
     */
    public static final int BEST_COMMENT_ITEM_TYPE = 39;

    /**
     * 查看更多
     */
    public static final int MORE_COMMENT_ITEM_TYPE = 40;

    private EpisodeViewerData viewerData;

    public EpisodeViewerData getViewerData() {
        return viewerData;
    }


    public BaseToonData(int itemType, int offsetX, int offsetY, @NotNull ItemSize size) {
        super(itemType, offsetX, offsetY, size);
    }

    /**
     * Starts with zero offset and zero size, so layout must set real geometry later.
     */
    public BaseToonData(EpisodeViewerData viewerData, int itemType) {
        this(itemType, 0, 0, new ItemSize(0, 0));
        this.viewerData = viewerData;
    }
}
