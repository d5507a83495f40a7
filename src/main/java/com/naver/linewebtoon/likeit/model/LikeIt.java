package com.naver.linewebtoon.likeit.model;

/**
 * Plain holder for a like-it result; fields stay at Java defaults (null or 0) until a setter runs.
 */
public class LikeIt
{
  /**
   * Kept as the raw string; this class does not parse or check it.
   */
  private String likeItContentsYn;
  private int likeItCount;
  private String resultMessage;
  private int resultStatusCode;

  public String getLikeItContentsYn()
  {
    return this.likeItContentsYn;
  }

  public int getLikeItCount()
  {
    return this.likeItCount;
  }

  public String getResultMessage()
  {
    return this.resultMessage;
  }

  public int getResultStatusCode()
  {
    return this.resultStatusCode;
  }

  public void setLikeItContentsYn(String likeItContentsYn)
  {
    this.likeItContentsYn = likeItContentsYn;
  }

  public void setLikeItCount(int likeItCount)
  {
    this.likeItCount = likeItCount;
  }

  public void setResultMessage(String resultMessage)
  {
    this.resultMessage = resultMessage;
  }

  public void setResultStatusCode(int resultStatusCode)
  {
    this.resultStatusCode = resultStatusCode;
  }
}
