package com.naver.linewebtoon.episode.viewer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 연출 활동 정보
 */
public class PromotionFeartoonInfo implements Parcelable {
    /**
     * 연출 형식
     */
    private String feartoonType;
    /**
     * 링크 URL
     */
    private String linkUrl;
    /**
     * 공유에 사용되는 문자열
     */
    private String shareMessage;
    /**
     * 카메라 효과 사용 여부
     */
    private boolean cameraEffect;

    public PromotionFeartoonInfo() {
    }

    public String getFeartoonType() {
        return feartoonType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public boolean isCameraEffect() {
        return cameraEffect;
    }

    public void setCameraEffect(boolean cameraEffect) {
        this.cameraEffect = cameraEffect;
    }

    public void setFeartoonType(String feartoonType) {
        this.feartoonType = feartoonType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order and the parcel constructor reads them back in the same
        // order, so any reordering or new field must change both.
        dest.writeString(feartoonType);
        dest.writeString(linkUrl);
        dest.writeString(shareMessage);
        // The boolean goes out as 1 or 0; reading compares with 1, so only 1 restores true.
        dest.writeInt(cameraEffect ? 1 : 0);
    }

    /**
     * This must read in exactly the order writeToParcel writes, because the parcel carries no
     * field names.
     */
    protected PromotionFeartoonInfo(Parcel in) {
        feartoonType = in.readString();
        linkUrl = in.readString();
        shareMessage = in.readString();
        cameraEffect = in.readInt() == 1;
    }

    public static final Creator<PromotionFeartoonInfo> CREATOR = new Creator<PromotionFeartoonInfo>() {
        @Override
        public PromotionFeartoonInfo createFromParcel(Parcel source) {
            return new PromotionFeartoonInfo(source);
        }

        @Override
        public PromotionFeartoonInfo[] newArray(int size) {
            return new PromotionFeartoonInfo[size];
        }
    };
}
