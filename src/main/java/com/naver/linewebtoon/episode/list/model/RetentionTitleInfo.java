package com.naver.linewebtoon.episode.list.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Parcelable holder for the image and notice text of the share and subscribe popups.
 */
public class RetentionTitleInfo implements Parcelable {

	private String subscribePopupImage;
	private String sharePopupImage;
	private String sharePopupNotice;
	private String subscribePopupNotice;

	public RetentionTitleInfo() {
	}

	/**
	 * Builds only this base type; the subclass declares its own CREATOR.
	 */
	public static final Parcelable.Creator<RetentionTitleInfo> CREATOR = new Parcelable.Creator<RetentionTitleInfo>() {
		@Override
		public RetentionTitleInfo createFromParcel(Parcel source) {
			return new RetentionTitleInfo(source);
		}

		@Override
		public RetentionTitleInfo[] newArray(int size) {
			return new RetentionTitleInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the read order in the parcel constructor. The subclass writes its
		// own fields after these four, so adding one here shifts every subclass read.
		dest.writeString(this.subscribePopupImage);
		dest.writeString(this.sharePopupImage);
		dest.writeString(this.sharePopupNotice);
		dest.writeString(this.subscribePopupNotice);
	}

	/**
	 * Protected so the subclass constructor can read these four fields before its own.
	 */
	protected RetentionTitleInfo(Parcel in) {
		this.subscribePopupImage = in.readString();
		this.sharePopupImage = in.readString();
		this.sharePopupNotice = in.readString();
		this.subscribePopupNotice = in.readString();
	}

	public String getSharePopupImage() {
		return sharePopupImage;
	}

	public String getSharePopupNotice() {
		return sharePopupNotice;
	}

	public String getSubscribePopupImage() {
		return subscribePopupImage;
	}

	public String getSubscribePopupNotice() {
		return subscribePopupNotice;
	}

	/**
	 * True only when both image and notice are set and non-empty; null counts as empty.
	 */
	public boolean isValidShare() {
		return !TextUtils.isEmpty(sharePopupImage) && !TextUtils.isEmpty(sharePopupNotice);
	}

	public boolean isValidSubscribe() {
		return !TextUtils.isEmpty(subscribePopupImage) && !TextUtils.isEmpty(subscribePopupNotice);
	}

	public void setSharePopupImage(String sharePopupImage) {
		this.sharePopupImage = sharePopupImage;
	}

	public void setSharePopupNotice(String sharePopupNotice) {
		this.sharePopupNotice = sharePopupNotice;
	}

	public void setSubscribePopupImage(String subscribePopupImage) {
		this.subscribePopupImage = subscribePopupImage;
	}

	public void setSubscribePopupNotice(String subscribePopupNotice) {
		this.subscribePopupNotice = subscribePopupNotice;
	}
}
