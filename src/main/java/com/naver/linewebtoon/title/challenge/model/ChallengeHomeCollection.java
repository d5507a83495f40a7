package com.naver.linewebtoon.title.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The challenge home payload. Lists written with writeTypedList and read back with readTypedList
 * must keep one shared order, and each list must use the CREATOR of its element type.
 */
public class ChallengeHomeCollection implements Parcelable {
    private ChallengeImageBanner banner;
    private List<ChallengeHomeBanner> risingStarContestTitleList;
    private List<ChallengeHomeBanner> risingStarContestWinnerTitleList;
    private List<ChallengeHomeBanner> challengeHomeRecommendTitleList;
    private List<ChallengeTitle> weeklyHotTitleList;
    private List<PopularGenre> popularByGenreList;
    private List<ChallengeTitle> pastRisingStarContestWinnerTitleList;
    @JsonProperty("promotedChallengeTitle")
    private PromotedChallengeTitleList promotedChallengeTitleList;
    private ChallengeImageBanner risingStarContestBanner;
    private String pastRisingStarContestMoreUrl;

    public ChallengeImageBanner getBanner() {
        return banner;
    }

    public List<ChallengeHomeBanner> getChallengeHomeRecommendTitleList() {
        return challengeHomeRecommendTitleList;
    }

    public String getPastRisingStarContestMoreUrl() {
        return pastRisingStarContestMoreUrl;
    }

    public List<ChallengeTitle> getPastRisingStarContestWinnerTitleList() {
        return pastRisingStarContestWinnerTitleList;
    }

    public List<PopularGenre> getPopularByGenreList() {
        return popularByGenreList;
    }

    @JsonGetter("promotedChallengeTitle")
    public PromotedChallengeTitleList getPromotedChallengeTitleList() {
        return promotedChallengeTitleList;
    }

    public ChallengeImageBanner getRisingStarContestBanner() {
        return risingStarContestBanner;
    }

    public List<ChallengeHomeBanner> getRisingStarContestTitleList() {
        return risingStarContestTitleList;
    }

    public List<ChallengeHomeBanner> getRisingStarContestWinnerTitleList() {
        return risingStarContestWinnerTitleList;
    }

    public List<ChallengeTitle> getWeeklyHotTitleList() {
        return weeklyHotTitleList;
    }

    public void setBanner(ChallengeImageBanner banner) {
        this.banner = banner;
    }

    @JsonSetter("challengeHomeRecommendTitleList")
    public void setChallengeHomeRecommendTitleList(ArrayList<ChallengeHomeBanner> challengeHomeRecommendTitleList) {
        this.challengeHomeRecommendTitleList = challengeHomeRecommendTitleList;
    }

    public void setPastRisingStarContestMoreUrl(String pastRisingStarContestMoreUrl) {
        this.pastRisingStarContestMoreUrl = pastRisingStarContestMoreUrl;
    }

    public void setPastRisingStarContestWinnerTitleList(ArrayList<ChallengeTitle> pastRisingStarContestWinnerTitleList) {
        this.pastRisingStarContestWinnerTitleList = pastRisingStarContestWinnerTitleList;
    }

    public void setPopularByGenreList(ArrayList<PopularGenre> popularByGenreList) {
        this.popularByGenreList = popularByGenreList;
    }

    @JsonSetter("promotedChallengeTitle")
    public void setPromotedChallengeTitleList(PromotedChallengeTitleList promotedChallengeTitleList) {
        this.promotedChallengeTitleList = promotedChallengeTitleList;
    }

    @JsonSetter("risingStarContestBanner")
    public void setRisingStarContestBanner(ChallengeImageBanner risingStarContestBanner) {
        this.risingStarContestBanner = risingStarContestBanner;
    }

    @JsonSetter("risingStarContestTitleList")
    public void setRisingStarContestTitleList(ArrayList<ChallengeHomeBanner> risingStarContestTitleList) {
        this.risingStarContestTitleList = risingStarContestTitleList;
    }

    @JsonSetter("risingStarContestWinnerTitleList")
    public void setRisingStarContestWinnerTitleList(ArrayList<ChallengeHomeBanner> risingStarContestWinnerTitleList) {
        this.risingStarContestWinnerTitleList = risingStarContestWinnerTitleList;
    }

    @JsonSetter("weeklyHotTitleList")
    public void setWeeklyHotTitleList(ArrayList<ChallengeTitle> weeklyHotTitleList) {
        this.weeklyHotTitleList = weeklyHotTitleList;
    }

    /**
     * Left empty for JSON binding; every list stays null until a setter runs.
     */
    public ChallengeHomeCollection() {}

    public static final Parcelable.Creator<ChallengeHomeCollection> CREATOR = new Parcelable.Creator<ChallengeHomeCollection>() {

        // Lists are created empty first because readTypedList fills an existing list. After
        // unparceling a list is never null, even if it was null when written.
        @Override
        public ChallengeHomeCollection createFromParcel(Parcel source) {
            ChallengeHomeCollection challengeHomeCollection = new ChallengeHomeCollection();
            challengeHomeCollection.risingStarContestTitleList = new ArrayList<>();
            challengeHomeCollection.risingStarContestWinnerTitleList = new ArrayList<>();
            challengeHomeCollection.challengeHomeRecommendTitleList = new ArrayList<>();
            challengeHomeCollection.weeklyHotTitleList = new ArrayList<>();
            challengeHomeCollection.popularByGenreList = new ArrayList<>();
            challengeHomeCollection.pastRisingStarContestWinnerTitleList = new ArrayList<>();
            source.readTypedList(challengeHomeCollection.risingStarContestTitleList, ChallengeHomeBanner.CREATOR);
            source.readTypedList(challengeHomeCollection.risingStarContestWinnerTitleList, ChallengeHomeBanner.CREATOR);
            source.readTypedList(challengeHomeCollection.challengeHomeRecommendTitleList, ChallengeHomeBanner.CREATOR);
            source.readTypedList(challengeHomeCollection.weeklyHotTitleList, ChallengeTitle.CREATOR);
            source.readTypedList(challengeHomeCollection.popularByGenreList, PopularGenre.CREATOR);
            source.readTypedList(challengeHomeCollection.pastRisingStarContestWinnerTitleList, ChallengeTitle.CREATOR);
            // The three parcelables and the URL follow the lists in writeToParcel's order; banner
            // comes last even though it is declared first.
            challengeHomeCollection.promotedChallengeTitleList = source.readParcelable(PromotedChallengeTitleList.class.getClassLoader());
            challengeHomeCollection.risingStarContestBanner = source.readParcelable(ChallengeImageBanner.class.getClassLoader());
            challengeHomeCollection.banner = source.readParcelable(ChallengeImageBanner.class.getClassLoader());
            challengeHomeCollection.pastRisingStarContestMoreUrl = source.readString();
            return challengeHomeCollection;
        }

        @Override
        public ChallengeHomeCollection[] newArray(int size) {
            return new ChallengeHomeCollection[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker that reads back as an empty list, so null and empty
        // cannot be told apart after a round trip.
        dest.writeTypedList(risingStarContestTitleList);
        dest.writeTypedList(risingStarContestWinnerTitleList);
        dest.writeTypedList(challengeHomeRecommendTitleList);
        dest.writeTypedList(weeklyHotTitleList);
        dest.writeTypedList(popularByGenreList);
        dest.writeTypedList(pastRisingStarContestWinnerTitleList);
        // Flags are always 0 here instead of the caller's flags, so nested objects never see
        // PARCELABLE_WRITE_RETURN_VALUE.
        dest.writeParcelable(promotedChallengeTitleList, 0);
        dest.writeParcelable(risingStarContestBanner, 0);
        dest.writeParcelable(banner, 0);
        dest.writeString(pastRisingStarContestMoreUrl);
    }
}
