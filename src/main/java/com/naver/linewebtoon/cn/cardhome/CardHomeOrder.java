package com.naver.linewebtoon.cn.cardhome;

import android.text.TextUtils;

import com.naver.linewebtoon.cn.R;

/**
 * order is the position in the main tab and completeTabOrder the position in the complete tab;
 * UPDATE has -1 there, so no complete-tab position resolves to it.
 */
public enum CardHomeOrder {
  UPDATE(0, -1, R.string.action_order_by_date, "SortUpdate"),
  LIKE(1, 0, R.string.action_order_by_like, "SortLike"),
  POPULARITY(2, 1, R.string.action_order_by_popularity, "SortView");
  int textResource;
  int order;
  int completeTabOrder;
  String ndsCategory;

  CardHomeOrder(int order, int completeTabOrder, int textResource, String ndsCategory) {
    this.order = order;
    this.completeTabOrder = completeTabOrder;
    this.textResource = textResource;
    this.ndsCategory = ndsCategory;
  }

  public int getOrder() {
    return order;
  }

  public int getCompleteTabOrder() {
    return completeTabOrder;
  }

  public int getTextResource() {
    return textResource;
  }

  public String getNdsCategory() {
    return ndsCategory;
  }

  /**
   * An unknown order such as 5 falls back to POPULARITY rather than null.
   */
  public static CardHomeOrder findByOrder(int order) {
    for (CardHomeOrder item : values()) {
      if (item.getOrder() == order) {
        return item;
      }
    }
    return POPULARITY;
  }

  /**
   * Empty or unmatched names fall back to POPULARITY; matching is case-sensitive.
   */
  public static CardHomeOrder findByName(String orderName) {
    if (TextUtils.isEmpty(orderName)) {
      return POPULARITY;
    }
    try {
      return valueOf(orderName);
    } catch (Exception e) {
      return POPULARITY;
    }
  }

  /**
   * Here an unmatched position falls back to LIKE, not POPULARITY. Passing -1 returns UPDATE.
   */
  public static CardHomeOrder findByCompleteOrder(int order) {
    for (CardHomeOrder item : values()) {
      if (item.getCompleteTabOrder() == order) {
        return item;
      }
    }
    return LIKE;
  }
}
