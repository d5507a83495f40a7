package com.naver.linewebtoon.my.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the two recommendation lists from one response. Either list can be null if the response
 * omits it.
 */
public class GuessULikeResult {

    private List<GuessULikeBean> discoveryRecommendTitleList;
    /**
     * Declared as ArrayList rather than List, so callers can hand it directly to APIs that need an
     * ArrayList.
     */
    private ArrayList<GuessULikeBean> viewerRecommendTitleList;

    public List<GuessULikeBean> getDiscoveryRecommendTitleList() {
        return discoveryRecommendTitleList;
    }

    public void setDiscoveryRecommendTitleList(List<GuessULikeBean> discoveryRecommendTitleList) {
        this.discoveryRecommendTitleList = discoveryRecommendTitleList;
    }

    public ArrayList<GuessULikeBean> getViewerRecommendTitleList() {
        return viewerRecommendTitleList;
    }

    public void setViewerRecommendTitleList(ArrayList<GuessULikeBean> viewerRecommendTitleList) {
        this.viewerRecommendTitleList = viewerRecommendTitleList;
    }

}
