package com.naver.linewebtoon.title.model;

/**
 * novel 的sort 有每日连载的需要显示数字
 */
public class  NovelDailySort {
    /**
     * Sort key and the number shown beside it for daily-serial novel sorts.
     */
    public String sort;
    public int count;

}
