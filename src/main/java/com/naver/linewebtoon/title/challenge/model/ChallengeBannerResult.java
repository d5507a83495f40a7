package com.naver.linewebtoon.title.challenge.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Wraps the banner found under the JSON key "promotionBanner".
 */
public class ChallengeBannerResult {
  @JsonProperty("promotionBanner")
  private ChallengeBanner banner;

  public ChallengeBanner getBanner() {
    return this.banner;
  }

  public void setBanner(ChallengeBanner banner) {
    this.banner = banner;
  }
}
