/*
 * A bean with no logic: each field has a getter and setter for the JSON mapping. Nothing checks
 * that remainTime is non-negative or that date is today's date.
 */
package com.naver.linewebtoon.cn.teenager.model;

/** One user's teen-mode record, kept as JSON: the reading time left today and its date. */
public class TeenagerAvoidResult {
    private String userId;
    private long remainTime;
    private String date;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
