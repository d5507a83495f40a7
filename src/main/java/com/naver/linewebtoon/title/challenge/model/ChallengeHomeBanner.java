package com.naver.linewebtoon.title.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonSetter;

/**
 * A banner entry whose linked title is read from the JSON key "titleInfo".
 */
public class ChallengeHomeBanner implements Parcelable {

  @Override
  public int describeContents() {
    return 0;
  }

  public ChallengeHomeBanner () {

  }

  public ChallengeTitle getChallengeTitle() {
    return challengeTitle;
  }

  public int getLinkTitleNo() {
    return linkTitleNo;
  }

  public String getLinkUrl() {
    return linkUrl;
  }

  public String getRecommendImageUrl() {
    return recommendImageUrl;
  }

  private ChallengeTitle challengeTitle;
  private int linkTitleNo;
  private String linkUrl;
  private String recommendImageUrl;

  @JsonSetter("titleInfo")
  public void setChallengeTitle(ChallengeTitle challengeTitle) {
    this.challengeTitle = challengeTitle;
  }

  public void setLinkTitleNo(int linkTitleNo) {
    this.linkTitleNo = linkTitleNo;
  }

  public void setLinkUrl(String linkUrl) {
    this.linkUrl = linkUrl;
  }

  public void setRecommendImageUrl(String recommendImageUrl) {
    this.recommendImageUrl = recommendImageUrl;
  }

  /**
   * Field order here must match the private Parcel constructor: image URL, link URL, title number,
   * then title.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(recommendImageUrl);
    dest.writeString(linkUrl);
    dest.writeInt(linkTitleNo);
    dest.writeParcelable(challengeTitle, flags);
  }

  private ChallengeHomeBanner(Parcel in) {
    recommendImageUrl = in.readString();
    linkUrl = in.readString();
    linkTitleNo = in.readInt();
    // Uses ChallengeTitle's class loader so the nested parcelable can be found after unparceling.
    challengeTitle = in.readParcelable(ChallengeTitle.class.getClassLoader());
  }

  public static final Parcelable.Creator<ChallengeHomeBanner> CREATOR = new Parcelable.Creator<ChallengeHomeBanner>() {

    @Override
    public ChallengeHomeBanner createFromParcel(Parcel source) {
      return new ChallengeHomeBanner(source);
    }

    @Override
    public ChallengeHomeBanner[] newArray(int size) {
      return new ChallengeHomeBanner[size];
    }

  };
}
