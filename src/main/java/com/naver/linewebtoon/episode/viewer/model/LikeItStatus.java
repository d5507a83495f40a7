package com.naver.linewebtoon.episode.viewer.model;

import android.text.TextUtils;

/**
 * 좋아요 현황 정보
 */
public class LikeItStatus {
    /**
     * 콘텐츠 아이디
     */
    private String contentId;

    /**
     * 좋아요 수
     */
    private int likeItCount;

    /**
     * 사용자의 좋아요 Y/N 값
     */
    private String likeItYn;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getLikeItCount() {
        return likeItCount;
    }

    public boolean isLikeIt() {
        // Only an exact, case-sensitive "Y" counts as liked, so null, "y" or "N" all read as not
        // liked.
        return TextUtils.equals(likeItYn, "Y");
    }

    public void setLikeItCount(int likeItCount) {
        this.likeItCount = likeItCount;
    }

    public String getLikeItYn() {
        return likeItYn;
    }

    public void setLikeItYn(String likeItYn) {
        this.likeItYn = likeItYn;
    }
}
