package com.naver.linewebtoon.cn.episode.model;

import java.util.List;

/**
 * A titled block of recommended works. recommendTitleList may be null or empty, so guard it before
 * showing the block.
 */
public class EpisodeDetailRecommend {

    private String moduleTitle;
    private List<EpisodeDetailRecommendItem> recommendTitleList;

    public String getModuleTitle() {
        return moduleTitle;
    }

    public List<EpisodeDetailRecommendItem> getRecommendTitleList() {
        return recommendTitleList;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public void setRecommendTitleList(List<EpisodeDetailRecommendItem> recommendTitleList) {
        this.recommendTitleList = recommendTitleList;
    }
}
