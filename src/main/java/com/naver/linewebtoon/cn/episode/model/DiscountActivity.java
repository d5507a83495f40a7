package com.naver.linewebtoon.cn.episode.model;

/**
 * Discount campaign info. remainTime is held as text, and no countdown arithmetic is done in this
 * class.
 */
public class DiscountActivity {

    /**
     * 权益文案
     */
    private String activityText;
    /**
     * 活动倒计时
     */
    private String remainTime;
    /**
     * 用户分群
     */
    private int userGroup;

    public String getActivityText() {
        return activityText;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public int getUserGroup() {
        return userGroup;
    }

    public void setActivityText(String activityText) {
        this.activityText = activityText;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    /**
     * userGroup is a plain int with no range check. Its meaning is decided by whoever reads it.
     */
    public void setUserGroup(int userGroup) {
        this.userGroup = userGroup;
    }
}
