package com.naver.linewebtoon.cn.cardhome;

import android.text.TextUtils;

import com.naver.linewebtoon.cn.R;

/**
 * Maps a genre key to the drawable and loading text shown for a card; DEFAULT is the fallback for
 * any key that matches no constant.
 */
public enum CardGenre {
  DRAMA(R.drawable.genre_drama, R.string.card_loading_drama),
  FANTASY(R.drawable.genre_fantasy, R.string.card_loading_fantasy),
  COMEDY(R.drawable.genre_comedy, R.string.card_loading_comedy),
  ACTION(R.drawable.genre_action, R.string.card_loading_action),
  SLICE_OF_LIFE(R.drawable.genre_slice_of_life, R.string.card_loading_slice_of_life),
  ROMANCE(R.drawable.genre_romance, R.string.card_loading_romance),
  HEARTWARMING(R.drawable.genre_heartwarming, R.string.card_loading_heartwarming),
  THRILLER(R.drawable.genre_thriller, R.string.card_loading_thriller),
  DEFAULT(R.drawable.genre_default, R.string.card_loading_default),
  ;
  int drawableResource;
  int textResource;

  CardGenre(int drawableResource, int textResource) {
    this.drawableResource = drawableResource;
    this.textResource = textResource;
  }

  public int getDrawableResource() {
    return drawableResource;
  }

  public int getTextResource() {
    return textResource;
  }

  /**
   * Empty, null or unknown keys all yield DEFAULT, so callers never get null. Matching is exact
   * and case-sensitive, so "drama" falls back to DEFAULT.
   */
  public static CardGenre findByName(String key) {
    if (TextUtils.isEmpty(key)) {
      return DEFAULT;
    }
    try {
      return valueOf(key);
    } catch (Exception e) {
      return DEFAULT;
    }
  }
}
