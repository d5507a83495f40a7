package com.naver.linewebtoon.title.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 챌린지 인기작 장르탭
 */
public class PopularGenre implements Parcelable {


    /**
     * Builds the list before reading so readTypedList has a target; the result is never null after
     * unparceling even if an empty list was written.
     */
    public static final Parcelable.Creator<PopularGenre> CREATOR = new Parcelable.Creator<PopularGenre>() {
        @Override
        public PopularGenre createFromParcel(Parcel in) {
            PopularGenre popularGenre = new PopularGenre();
            popularGenre.titleList = new ArrayList<>();

            popularGenre.challengeGenreTab = in.readString();
            popularGenre.colorCode = in.readString();
            popularGenre.genreTabName = in.readString();
            // Items are rebuilt with ChallengeTitle.CREATOR, so any subclass instance in the list
            // comes back as a plain ChallengeTitle.
            in.readTypedList(popularGenre.titleList, ChallengeTitle.CREATOR);

            return popularGenre;
        }

        @Override
        public PopularGenre[] newArray(int size) {
            return new PopularGenre[size];
        }
    };
    private String challengeGenreTab;
    private String colorCode;
    private String genreTabName;
    private List<ChallengeTitle> titleList;

    public PopularGenre() {

    }

    public String getChallengeGenreTab() {
        return challengeGenreTab;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getGenreTabName() {
        return genreTabName;
    }

    public List<ChallengeTitle> getTitleList() {
        return titleList;
    }

    public void setChallengeGenreTab(String challengeGenreTab) {
        this.challengeGenreTab = challengeGenreTab;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setGenreTabName(String genreTabName) {
        this.genreTabName = genreTabName;
    }

    public void setTitleList(List<ChallengeTitle> titleList) {
        this.titleList = titleList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of the three strings and then the list must match createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(challengeGenreTab);
        parcel.writeString(colorCode);
        parcel.writeString(genreTabName);
        // A null list is written as a null marker; readTypedList then leaves the freshly made list
        // empty.
        parcel.writeTypedList(titleList);
    }
}
