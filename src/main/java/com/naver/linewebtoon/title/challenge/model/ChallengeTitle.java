package com.naver.linewebtoon.title.challenge.model;

import android.os.Parcel;
import android.text.Html;

import com.naver.linewebtoon.title.model.ServiceTitle;

/**
 * 챌린지 작품 정보
 */
public class ChallengeTitle extends ServiceTitle {

    public static final Creator<ChallengeTitle> CREATOR = new Creator<ChallengeTitle>() {
        @Override
        public ChallengeTitle createFromParcel(Parcel in) {
            return new ChallengeTitle(in);
        }

        @Override
        public ChallengeTitle[] newArray(int size) {
            return new ChallengeTitle[size];
        }
    };
    private String[] badgeList;
    private String badgeType;
    private int cheerCount;
    private ChallengeGenre genreInfo;
    /**
     * language is never parceled, so it is lost when the object crosses a Parcel.
     */
    private String language;
    private int risingStarBadgeCount;
    private String tournamentRoundType;

    public ChallengeTitle() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after the ServiceTitle part;
     * any change to one side must be mirrored on the other or later fields read garbage.
     */
    public ChallengeTitle(Parcel in) {
        super(in);
        // Uses this class's loader so the ChallengeGenre creator can be found when unparceling.
        genreInfo = in.readParcelable(ChallengeTitle.class.getClassLoader());
        tournamentRoundType = in.readString();
        risingStarBadgeCount = in.readInt();
        badgeType = in.readString();
        badgeList = in.createStringArray();
        cheerCount = in.readInt();
    }

    public String[] getBadgeList() {
        return badgeList;
    }

    public String getBadgeType() {
        return badgeType;
    }

    public int getCheerCount() {
        return cheerCount;
    }

    public ChallengeGenre getGenreInfo() {
        return genreInfo;
    }

    public String getLanguage() {
        return language;
    }

    public int getRisingStarBadgeCount() {
        return risingStarBadgeCount;
    }

    public String getTournamentRoundType() {
        return tournamentRoundType;
    }

    public void setBadgeList(String[] badgeList) {
        this.badgeList = badgeList;
    }

    public void setBadgeType(String badgeType) {
        this.badgeType = badgeType;
    }

    public void setCheerCount(int cheerCount) {
        this.cheerCount = cheerCount;
    }

    public void setGenreInfo(ChallengeGenre genreInfo) {
        this.genreInfo = genreInfo;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRisingStarBadgeCount(int risingStarBadgeCount) {
        this.risingStarBadgeCount = risingStarBadgeCount;
    }

    /**
     * Decodes HTML in the name before handing it to ServiceTitle, so stored names never hold
     * entities.
     */
    @Override
    public void setTitleName(String titleName) {
        super.setTitleName(Html.fromHtml(titleName).toString());
    }

    public void setTournamentRoundType(String tournamentRoundType) {
        this.tournamentRoundType = tournamentRoundType;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Debug text only; the label spelling doesn't matter to any caller shown.
        sb.append("ChellengeTitle.");
        sb.append(" titleNo : ").append(getTitleNo());
        sb.append(", titleName : ").append(getTitleName());
        sb.append(", tournamentRoundType : ").append(getTournamentRoundType());
        return sb.toString();
    }

    /**
     * Field order must stay in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        super.writeToParcel(parcel, flag);
        parcel.writeParcelable(genreInfo, 0);
        parcel.writeString(tournamentRoundType);
        parcel.writeInt(risingStarBadgeCount);
        parcel.writeString(badgeType);
        parcel.writeStringArray(badgeList);
        parcel.writeInt(cheerCount);
    }
}
