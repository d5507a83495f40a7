package com.naver.linewebtoon.episode.list.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Adds cut-share fields to the title info. It also declares its own subscribe popup fields, and
 * its overridden getters and setters use those. The inherited isValidSubscribe still reads the
 * parent's separate fields, so this class checks its own with isValidSubscribeInduce.
 */
public class RetentionEpisodeInfo extends RetentionTitleInfo {

	private String sharePopupCutImage;
	private String sharePopupCutNotice;
	private String subscribePopupNotice;
	private String subscribePopupImage;

	public RetentionEpisodeInfo() {
	}

	public static final Parcelable.Creator<RetentionEpisodeInfo> CREATOR = new Parcelable.Creator<RetentionEpisodeInfo>() {
		@Override
		public RetentionEpisodeInfo createFromParcel(Parcel source) {
			return new RetentionEpisodeInfo(source);
		}

		@Override
		public RetentionEpisodeInfo[] newArray(int size) {
			return new RetentionEpisodeInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parent fields go first, then these four. The parcel constructor reads them in exactly
		// this order, so both lists must change together.
		super.writeToParcel(dest, flags);
		dest.writeString(this.sharePopupCutImage);
		dest.writeString(this.sharePopupCutNotice);
		dest.writeString(this.subscribePopupNotice);
		dest.writeString(this.subscribePopupImage);
	}

	protected RetentionEpisodeInfo(Parcel in) {
		super(in);
		this.sharePopupCutImage = in.readString();
		this.sharePopupCutNotice = in.readString();
		this.subscribePopupNotice = in.readString();
		this.subscribePopupImage = in.readString();
	}

	public String getSharePopupCutImage() {
		return sharePopupCutImage;
	}

	public String getSharePopupCutNotice() {
		return sharePopupCutNotice;
	}

	@Override
	public String getSubscribePopupImage() {
		return subscribePopupImage;
	}

	@Override
	public String getSubscribePopupNotice() {
		return subscribePopupNotice;
	}

	/**
	 * Both must be non-empty; TextUtils treats null as empty.
	 */
	public boolean isValidCutShare() {
		return !TextUtils.isEmpty(sharePopupCutImage) && !TextUtils.isEmpty(sharePopupCutNotice);
	}

	public boolean isValidSubscribeInduce() {
		return !TextUtils.isEmpty(subscribePopupNotice) && !TextUtils.isEmpty(subscribePopupImage);
	}

	public void setSharePopupCutImage(String sharePopupCutImage) {
		this.sharePopupCutImage = sharePopupCutImage;
	}

	public void setSharePopupCutNotice(String sharePopupCutNotice) {
		this.sharePopupCutNotice = sharePopupCutNotice;
	}

	@Override
	public void setSubscribePopupImage(String subscribePopupImage) {
		this.subscribePopupImage = subscribePopupImage;
	}

	@Override
	public void setSubscribePopupNotice(String subscribePopupNotice) {
		this.subscribePopupNotice = subscribePopupNotice;
	}
}
