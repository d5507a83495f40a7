package com.naver.linewebtoon.cn.onboarding.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the onboarding gender and category preferences plus the new-user flag.
 */
public class UserInfoCollectionBean implements UserCollectInterface, Parcelable {
    /**
     * preference_gender : string
     * preference_category : string
     */

    private String Preference_gender;
    private String Preference_category;
    private boolean is_newuser;

    /**
     * Leaves both preference strings null; they are parceled as null.
     */
    public UserInfoCollectionBean(boolean is_newuser) {
        this.is_newuser = is_newuser;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (gender, category, then the flag byte) must match the Parcel constructor.
        dest.writeString(this.Preference_gender);
        dest.writeString(this.Preference_category);
        dest.writeByte(this.is_newuser ? (byte) 1 : (byte) 0);
    }

    public UserInfoCollectionBean(String Preference_gender, String Preference_category, boolean is_newuser) {
        this.Preference_gender = Preference_gender;
        this.Preference_category = Preference_category;
        this.is_newuser = is_newuser;
    }

    protected UserInfoCollectionBean(Parcel in) {
        this.Preference_gender = in.readString();
        this.Preference_category = in.readString();
        // Any nonzero byte restores is_newuser as true.
        this.is_newuser = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UserInfoCollectionBean> CREATOR = new Parcelable.Creator<UserInfoCollectionBean>() {
        @Override
        public UserInfoCollectionBean createFromParcel(Parcel source) {
            return new UserInfoCollectionBean(source);
        }

        @Override
        public UserInfoCollectionBean[] newArray(int size) {
            return new UserInfoCollectionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPreference_category() {
        return Preference_category;
    }

    public String getPreference_gender() {
        return Preference_gender;
    }

    public boolean isIs_newuser() {
        return is_newuser;
    }

    public void setIs_newuser(boolean is_newuser) {
        this.is_newuser = is_newuser;
    }

    public void setPreference_category(String preference_category) {
        Preference_category = preference_category;
    }

    public void setPreference_gender(String preference_gender) {
        Preference_gender = preference_gender;
    }
}
