/*
 * A single, eagerly made instance shared by every caller through getInstance. getResult returns
 * whatever result it holds, which is null while none is set.
 */
package com.naver.linewebtoon.main;

import com.naver.linewebtoon.my.model.bean.GuessULikeResult;

/** The last "guess you like" answer for the daily page's row; null until one is kept. */
public final class GuessULikeCache {

    private static final GuessULikeCache INSTANCE = new GuessULikeCache();

    private GuessULikeResult result;

    private GuessULikeCache() {
    }

    public static GuessULikeCache getInstance() {
        return INSTANCE;
    }

    public GuessULikeResult getResult() {
        return result;
    }
}
