package com.naver.linewebtoon.cn.cardhome;

/** A listener the favourites card list keeps for its results (CardFavoriteFragment.setResultListener). */
public interface ResultListener {
}
