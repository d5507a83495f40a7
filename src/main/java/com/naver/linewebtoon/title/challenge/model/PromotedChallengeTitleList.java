package com.naver.linewebtoon.title.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 챌린지 인기작 타이틀 list
 */
public class PromotedChallengeTitleList implements Parcelable {

    public static final Parcelable.Creator<PromotedChallengeTitleList> CREATOR = new Parcelable
            .Creator<PromotedChallengeTitleList>() {
        public PromotedChallengeTitleList createFromParcel(Parcel source) {
            return new PromotedChallengeTitleList(source);
        }

        public PromotedChallengeTitleList[] newArray(int size) {
            return new PromotedChallengeTitleList[size];
        }
    };
    String inAppUrl;
    private List<PromotedChallengeTitle> titleList;

    public PromotedChallengeTitleList() {
    }

    /**
     * Read order must match writeToParcel: URL first, then the list.
     */
    protected PromotedChallengeTitleList(Parcel in) {
        this.inAppUrl = in.readString();
        // Uses the subclass creator so items come back as PromotedChallengeTitle; a null list
        // written by writeTypedList comes back null.
        this.titleList = in.createTypedArrayList(PromotedChallengeTitle.CREATOR);
    }

    public String getInAppUrl() {
        return inAppUrl;
    }

    public List<PromotedChallengeTitle> getTitleList() {
        return titleList;
    }

    public void setInAppUrl(String inAppUrl) {
        this.inAppUrl = inAppUrl;
    }

    public void setTitleList(List<PromotedChallengeTitle> titleList) {
        this.titleList = titleList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.inAppUrl);
        dest.writeTypedList(this.titleList);
    }
}
