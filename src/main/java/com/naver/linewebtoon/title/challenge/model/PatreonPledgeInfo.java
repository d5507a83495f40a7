package com.naver.linewebtoon.title.challenge.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PatreonPledgeInfo implements Parcelable {
    public static final Creator<PatreonPledgeInfo> CREATOR = new Creator<PatreonPledgeInfo>() {
        @Override
        public PatreonPledgeInfo createFromParcel(Parcel in) {
            return new PatreonPledgeInfo(in);
        }

        @Override
        public PatreonPledgeInfo[] newArray(int size) {
            return new PatreonPledgeInfo[size];
        }
    };
    String patreonId;
    int pledgeSum;
    int patronCount;
    String payPerName;
    /**
     * The misspelled name is kept as is; renaming it may change how the response field is mapped.
     */
    int webtoonBouns;

    public PatreonPledgeInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes: id, pledge sum, patron count, pay-per name,
     * bonus. Reordering either side shifts every later value.
     */
    protected PatreonPledgeInfo(Parcel in) {
        patreonId = in.readString();
        pledgeSum = in.readInt();
        patronCount = in.readInt();
        payPerName = in.readString();
        webtoonBouns = in.readInt();
    }

    public String getPatreonId() {
        return patreonId;
    }

    public int getPatronCount() {
        return patronCount;
    }

    public String getPayPerName() {
        return payPerName;
    }

    public int getPledgeSum() {
        return pledgeSum;
    }

    public int getWebtoonBouns() {
        return webtoonBouns;
    }

    public void setPatreonId(String patreonId) {
        this.patreonId = patreonId;
    }

    public void setPatronCount(int patronCount) {
        this.patronCount = patronCount;
    }

    public void setPayPerName(String payPerName) {
        this.payPerName = payPerName;
    }

    public void setPledgeSum(int pledgeSum) {
        this.pledgeSum = pledgeSum;
    }

    public void setWebtoonBouns(int webtoonBouns) {
        this.webtoonBouns = webtoonBouns;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must match the constructor order field for field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(patreonId);
        parcel.writeInt(pledgeSum);
        parcel.writeInt(patronCount);
        parcel.writeString(payPerName);
        parcel.writeInt(webtoonBouns);
    }
}
