package com.naver.linewebtoon.title.challenge.home;

import android.text.TextUtils;

public enum BadgeType {
  /** 新锐冠军 */
  RISINGSTAR,
  /** 人气作品 */
  FAVORITE,
  /** 新锐推荐 */
  PROMOTED,
  /** 未定义 */
  UNSUPPORTED;

  /**
   * Exact, case-sensitive name match; null or unknown text gives UNSUPPORTED, never null.
   */
  public static BadgeType resolveType(String type) {
    for (BadgeType value : BadgeType.values()) {
      if (TextUtils.equals(value.name(), type)) {
        return value;
      }
    }

    return BadgeType.UNSUPPORTED;
  }

}
