package com.naver.linewebtoon.setting.task;

/**
 * Banner image URL plus rule text; rule stays null when help text is empty.
 */
public class TaskBanner {
    public String bannerUrl;
    public String rule;
}
