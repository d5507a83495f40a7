/*
 * A plain holder with public snake_case fields and no getters. The two-argument constructor fills
 * both fields; the empty one leaves them null so they can be set directly.
 */
package com.naver.linewebtoon.cn.statistics.model;

/**
 * The "change" tap on a recommendation block: the page it was on and the recommending module.
 */
public class ChangeRecommendation {
    public String page_where;
    public String recommend_way;

    public ChangeRecommendation() {
    }

    public ChangeRecommendation(String page_where, String recommend_way) {
        this.page_where = page_where;
        this.recommend_way = recommend_way;
    }
}
