package com.naver.linewebtoon.title.challenge.model;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.title.genre.model.Genre;

/**
 * Genre with challenge extras; parcel order must follow the superclass data, then background, then
 * thumbnailMask.
 */
public class ChallengeGenre extends Genre {
  public static final String DEFAULT_GENRE_CODE = "HOME";

  private static final String GENRE_CODE_HOME = "home";

  private String background;

  @JsonProperty("mask")
  private String thumbnailMask;

  /**
   * Builds the local home tab at index 0. Its code is lower-case "home", unlike DEFAULT_GENRE_CODE
   * "HOME", so the two do not match under case-sensitive comparison.
   */
  public static final ChallengeGenre getGenreHome(Activity targetActivity) {
    ChallengeGenre challengeGenre = new ChallengeGenre();
    challengeGenre.setIndex(0);
    challengeGenre.setName(targetActivity.getString(R.string.home));
    challengeGenre.setCode(GENRE_CODE_HOME);
    challengeGenre.setColor("f5a622");
    return challengeGenre;
  }

  public String getBackground() {
    return background;
  }

  public String getThumbnailMask() {
    return thumbnailMask;
  }

  public void setBackground(String background) {
    this.background = background;
  }

  public void setThumbnailMask(String thumbnailMask) {
    this.thumbnailMask = thumbnailMask;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);

    dest.writeString(background);
    dest.writeString(thumbnailMask);
  }

  public ChallengeGenre() {

  }

  /**
   * Reads in exactly the order writeToParcel writes; changing either side alone corrupts the
   * fields that follow.
   */
  public ChallengeGenre(Parcel in) {
    super(in);
    background = in.readString();
    thumbnailMask = in.readString();
  }

  public static final Parcelable.Creator<ChallengeGenre> CREATOR = new Parcelable.Creator<ChallengeGenre>() {
    @Override
    public ChallengeGenre createFromParcel(Parcel source) {
      return new ChallengeGenre(source);
    }

    @Override
    public ChallengeGenre[] newArray(int size) {
      return new ChallengeGenre[size];
    }
  };
}
