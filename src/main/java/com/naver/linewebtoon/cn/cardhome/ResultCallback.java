/*
 * Single-method callback that a loader invokes with the filled HomeCardResult.
 */
package com.naver.linewebtoon.cn.cardhome;

import com.naver.linewebtoon.cn.cardhome.model.HomeCardResult;

/** Told when a loader has filled the cards of a card-home result with what it fetched. */
public interface ResultCallback {

    void onLoaded(HomeCardResult result);
}
