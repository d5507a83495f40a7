/*
 * A read-only answer holder: with no setters, the getters return null unless the lists are filled
 * from outside, so callers must allow for null.
 */
package com.naver.linewebtoon.search.model;

import com.naver.linewebtoon.my.model.bean.GuessULikeBean;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import java.util.List;

/** The answer of a title search: the titles found and the titles recommended with them. */
public class SearchResult {
    private List<WebtoonTitle> searchList;
    private List<GuessULikeBean> recommendTitleList;

    public List<WebtoonTitle> getSearchList() {
        return searchList;
    }

    public List<GuessULikeBean> getRecommendTitleList() {
        return recommendTitleList;
    }
}
