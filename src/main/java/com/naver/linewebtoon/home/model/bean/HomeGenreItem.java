package com.naver.linewebtoon.home.model.bean;

import java.util.List;

/**
 * Bean for one genre section on the home page; every field may be null, so callers check titleList
 * before iterating.
 */
public class HomeGenreItem {

    private String sectionTitle;
    private String genreCode;
    private String iconUrl;
    private List<HomeEpisodeItem> titleList;

    public String getGenreCode() {
        return genreCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this item.
     */
    public List<HomeEpisodeItem> getTitleList() {
        return titleList;
    }

    public void setGenreCode(String genreCode) {
        this.genreCode = genreCode;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setTitleList(List<HomeEpisodeItem> titleList) {
        this.titleList = titleList;
    }

    @Override
    public String toString() {
        // Prints "null" for any unset field; titleList is printed through each item's own
        // toString.
        return "HomeGenreItem{" +
                "sectionTitle='" + sectionTitle + '\'' +
                ", genreCode='" + genreCode + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", titleList=" + titleList +
                '}';
    }
}
