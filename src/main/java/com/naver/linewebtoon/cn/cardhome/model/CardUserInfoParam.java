package com.naver.linewebtoon.cn.cardhome.model;

/**
 * Holds the title and episode pair used to request per-user card state.
 */
public class CardUserInfoParam {
  private int titleNo;
  private int episodeNo;

  public int getEpisodeNo() {
    return episodeNo;
  }

  public int getTitleNo() {
    return titleNo;
  }

  public void setEpisodeNo(int episodeNo) {
    this.episodeNo = episodeNo;
  }

  public void setTitleNo(int titleNo) {
    this.titleNo = titleNo;
  }
}
