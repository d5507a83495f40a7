package com.naver.linewebtoon.cn.cardhome.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CardUserInfoResult {
  /**
   * The JSON key is singular, "cardUserInfo", while the field name is plural.
   */
  @JsonProperty("cardUserInfo")
  List<CardUserInfo> cardUserInfos;

  public List<CardUserInfo> getCardUserInfos() {
    return cardUserInfos;
  }

  public void setCardUserInfos(List<CardUserInfo> cardUserInfos) {
    this.cardUserInfos = cardUserInfos;
  }

  /**
   * Per-card user state: subscription, like flag and like count for one title and episode.
   */
  public static class CardUserInfo {
    boolean subscribed;
    boolean likeIt;
    int titleNo;
    int episodeNo;
    /**
     * An int here, while the presenter formats like counts as Long.
     */
    int likeItCount;

    public int getEpisodeNo() {
      return episodeNo;
    }

    public int getLikeItCount() {
      return likeItCount;
    }

    public int getTitleNo() {
      return titleNo;
    }

    public boolean isLikeIt() {
      return likeIt;
    }

    public boolean isSubscribed() {
      return subscribed;
    }

    public void setEpisodeNo(int episodeNo) {
      this.episodeNo = episodeNo;
    }

    public void setLikeIt(boolean likeIt) {
      this.likeIt = likeIt;
    }

    public void setLikeItCount(int likeItCount) {
      this.likeItCount = likeItCount;
    }

    public void setSubscribed(boolean subscribed) {
      this.subscribed = subscribed;
    }

    public void setTitleNo(int titleNo) {
      this.titleNo = titleNo;
    }
  }
}
