package com.naver.linewebtoon.cn.episode.viewer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bottom-of-viewer info: a result code, a message, and an activity link with its picture URL.
 * Every string may be null.
 */
public class ViewerBottomBean implements Parcelable {
    private int code;
    private String message;
    private String activityUrl;
    private String activityPicUrl;

    public ViewerBottomBean() { }

    public String getActivityPicUrl() {
        return activityPicUrl;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setActivityPicUrl(String activityPicUrl) {
        this.activityPicUrl = activityPicUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override public String toString() {
        return "ViewerBottomBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", activityUrl='" + activityUrl + '\'' +
                ", activityPicUrl='" + activityPicUrl + '\'' +
                '}';
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Field order must stay identical to the Parcel constructor.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeString(this.activityUrl);
        dest.writeString(this.activityPicUrl);
    }

    /**
     * Reads in write order; null strings come back as null.
     */
    protected ViewerBottomBean(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.activityUrl = in.readString();
        this.activityPicUrl = in.readString();
    }

    public static final Parcelable.Creator<ViewerBottomBean> CREATOR = new Parcelable.Creator<ViewerBottomBean>() {
        @Override public ViewerBottomBean createFromParcel(Parcel source) {
            return new ViewerBottomBean(source);
        }

        @Override public ViewerBottomBean[] newArray(int size) {
            return new ViewerBottomBean[size];
        }
    };
}
