package com.naver.linewebtoon.home.model;

import com.naver.linewebtoon.home.model.bean.HomeResult;

/**
 * Callback for preloaded home data; result is null when loading failed.
 */
public interface HomeDataListener {
    void onResult(HomeResult result);
}
