package com.naver.linewebtoon.cn.episode.viewer.model.data;

import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.my.model.bean.GuessULikeBean;

import java.util.List;

import viewer.ViewerItemData;

import org.jetbrains.annotations.NotNull;

import geometry.ItemSize;

/**
 * Recommendation row holding the list of suggested titles for an episode.
 */
public class RecommendData extends ViewerItemData {
    private EpisodeViewerData viewerData;
    private List<GuessULikeBean> recommendTitlesSet;


    public RecommendData(int itemType, int offsetX, int offsetY, @NotNull ItemSize size) {
        super(itemType, offsetX, offsetY, size);
    }

    /**
     * Typed RECOMMEND_ITEM_TYPE with zero geometry. The list is stored as passed and may be null.
     */
    public RecommendData(List<GuessULikeBean> recommendTitlesSet, EpisodeViewerData viewerData) {
        this(BaseToonData.RECOMMEND_ITEM_TYPE, 0, 0, new ItemSize(0, 0));
        this.recommendTitlesSet = recommendTitlesSet;
        this.viewerData = viewerData;
    }


    public List<GuessULikeBean> getRecommendTitlesSet() {
        return recommendTitlesSet;
    }

    public EpisodeViewerData getViewerData() {
        return viewerData;
    }
}
