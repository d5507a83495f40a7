package com.naver.linewebtoon.cn.episode.model;

import java.util.List;

import app.session.AppPreferences;

/**
 * One recommended title card.
 */
public class EpisodeDetailRecommendItem {

    private List<String> iconArray;
    private boolean sameAuthor;
    private String shortSynopsis;
    private String thumbnail;
    private String title;
    private int titleNo;
    private int titleType;
    private String youthModeYn;

    public List<String> getIconArray() {
        return iconArray;
    }

    /**
     * This getter uses the get prefix for a boolean, unlike the isX style used elsewhere.
     */
    public boolean getSameAuthor() {
        return sameAuthor;
    }

    public String getShortSynopsis() {
        return shortSynopsis;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public int getTitleType() {
        return titleType;
    }

    /**
     * 是否青少年模式下隐藏
     */
    public boolean needHideInYouthMode() {
        return "N".equals(youthModeYn) && AppPreferences.getInstance().isTeenModel();
    }

    public void setIconArray(List<String> iconArray) {
        this.iconArray = iconArray;
    }

    public void setSameAuthor(boolean sameAuthor) {
        this.sameAuthor = sameAuthor;
    }

    public void setShortSynopsis(String shortSynopsis) {
        this.shortSynopsis = shortSynopsis;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setYouthModeYn(String youthModeYn) {
        this.youthModeYn = youthModeYn;
    }
}
