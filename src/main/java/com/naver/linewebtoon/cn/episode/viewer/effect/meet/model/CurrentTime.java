package com.naver.linewebtoon.cn.episode.viewer.effect.meet.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 服务器当前时间model
 */
public class CurrentTime {

  /**
   * Maps the JSON field "currentSystemTime" onto time.
   */
  @JsonProperty("currentSystemTime")
  long time;

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = time;
  }
}
