package com.naver.linewebtoon.cn.cardhome;

public enum CardNoticeType {
  ALL, IMAGE_ONLY;
  /**
   * Case-insensitive match; unlike the other lookups this one returns null for an unknown or null
   * name, so callers must check it.
   */
  public static CardNoticeType findByName(String name) {
    for (CardNoticeType item : values()) {
      if (item.name().equalsIgnoreCase(name)) {
        return item;
      }
    }
    return null;
  }
}
