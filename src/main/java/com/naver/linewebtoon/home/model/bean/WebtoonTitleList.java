/*
 * Plain holder for one list of WebtoonTitle. The getter returns the list as set, with no copying,
 * and null until a setter or parser fills it.
 */
package com.naver.linewebtoon.home.model.bean;

import com.naver.linewebtoon.title.model.WebtoonTitle;

import java.util.List;

/** Titles recommended after the recently read ones: {"recentSeeingList": [...]}. */
public class WebtoonTitleList {

    private List<WebtoonTitle> recentSeeingList;

    public List<WebtoonTitle> getRecentSeeingList() {
        return recentSeeingList;
    }

    public void setRecentSeeingList(List<WebtoonTitle> recentSeeingList) {
        this.recentSeeingList = recentSeeingList;
    }
}
