/*
 * Holds one novel of the genre novel list as the response maps it, and is read only through
 * getters. GenreListRepoImpl copies its thumbnail, id, name, likes, synopsis, gnName, icons and
 * youthModeYn into a GenreItem passed 2 instead of 1.
 */
package com.naver.linewebtoon.title.genre.model;

import java.util.List;

/** One novel of a genre page's list, as the novel genre list answers it. */
public class GenreNovelResult {
    private int novelId;
    private String novelName;
    private String thumbnailPhoneImg;
    private long likesCount;
    private String synopsis;
    private String gnName;
    private boolean isShowUpdateTag;
    private List<String> iconArray;
    /**
     * Kept as the raw string and passed on to GenreItem unchanged.
     */
    private String youthModeYn;

    public int getNovelId() {
        return novelId;
    }

    public String getNovelName() {
        return novelName;
    }

    public String getThumbnailPhoneImg() {
        return thumbnailPhoneImg;
    }

    public long getLikesCount() {
        return likesCount;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getGnName() {
        return gnName;
    }

    public boolean isShowUpdateTag() {
        return isShowUpdateTag;
    }

    public List<String> getIconArray() {
        return iconArray;
    }

    public String getYouthModeYn() {
        return youthModeYn;
    }
}
