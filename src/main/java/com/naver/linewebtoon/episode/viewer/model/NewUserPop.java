package com.naver.linewebtoon.episode.viewer.model;

/**
 * 신규 사용자 팝업 표시 조건
 */
public class NewUserPop {
    /**
     * Both flags default to false, so a missing value means no popup for that condition.
     */
    private boolean activity;
    private boolean coupon;

    public boolean isActivity() {
        return activity;
    }

    public boolean isCoupon() {
        return coupon;
    }

    public void setActivity(boolean activity) {
        this.activity = activity;
    }

    public void setCoupon(boolean coupon) {
        this.coupon = coupon;
    }
}
