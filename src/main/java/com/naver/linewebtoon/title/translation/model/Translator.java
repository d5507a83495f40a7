package com.naver.linewebtoon.title.translation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One translator credited on an episode, passed inside the episode's typed list.
 */
public class Translator implements Parcelable {

    /**
     * Field order here must match writeToParcel: memberNo, nickName, sentenceCount,
     * profileLinkUrl, profileImageUrl. A mismatch corrupts this entry and every entry after it in
     * the list.
     */
    public static final Creator<Translator> CREATOR = new Creator<Translator>() {
        @Override
        public Translator createFromParcel(Parcel source) {
            // Fields are assigned directly, so the setters are bypassed while unparcelling.
            Translator translator = new Translator();
            translator.memberNo = source.readInt();
            translator.nickName = source.readString();
            translator.sentenceCount = source.readInt();
            translator.profileLinkUrl = source.readString();
            translator.profileImageUrl = source.readString();
            return translator;
        }

        @Override
        public Translator[] newArray(int size) {
            return new Translator[size];
        }
    };

    private int memberNo;
    private String nickName;
    private int sentenceCount;

    private String profileLinkUrl;
    private String profileImageUrl;

    public int getMemberNo() {
        return memberNo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getProfileLinkUrl() {
        return profileLinkUrl;
    }

    public int getSentenceCount() {
        return sentenceCount;
    }

    public void setMemberNo(int memberNo) {
        this.memberNo = memberNo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setProfileLinkUrl(String profileLinkUrl) {
        this.profileLinkUrl = profileLinkUrl;
    }

    public void setSentenceCount(int sentenceCount) {
        this.sentenceCount = sentenceCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the same order that CREATOR reads them. Keep the two in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(memberNo);
        dest.writeString(nickName);
        dest.writeInt(sentenceCount);
        dest.writeString(profileLinkUrl);
        dest.writeString(profileImageUrl);
    }
}
