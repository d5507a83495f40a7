/*
 * Public fields and no getters; callers fill push_name and action directly before passing the
 * object to ClickStatistics.trackPush.
 */
package com.naver.linewebtoon.cn.statistics.model;

/**
 * Statistics event for a push switch turned on ("开启") or off ("关闭") on the alarm settings screen.
 */
public class SetPush {
    public String push_name;
    public String action;
}
