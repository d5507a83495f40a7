package com.naver.linewebtoon.episode.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Share-to-unlock preview data, stored in its own table and passed between screens as a
 * Parcelable.
 */
@DatabaseTable(tableName = "promotion_share_preview")
public class PromotionSharePreviewInfo implements Parcelable {

	/**
	 * sharePreviewNo is the row key; as a primitive int it is never null, so an unset value is 0.
	 */
	@DatabaseField(id = true, canBeNull = true)
	private int sharePreviewNo;

	@DatabaseField
	private int titleNo;
	@DatabaseField
	private int episodeNo;
	/**
	 * Days left before the episode opens.
	 */
	@DatabaseField
	private int remainDatesUntilOpen;
	@DatabaseField
	private boolean shared;

	public int getEpisodeNo() {
		return episodeNo;
	}

	public int getRemainDatesUntilOpen() {
		return remainDatesUntilOpen;
	}

	public int getSharePreviewNo() {
		return sharePreviewNo;
	}

	public int getTitleNo() {
		return titleNo;
	}

	public boolean isShared() {
		return shared;
	}

	public void setEpisodeNo(int episodeNo) {
		this.episodeNo = episodeNo;
	}

	public void setRemainDatesUntilOpen(int remainDatesUntilOpen) {
		this.remainDatesUntilOpen = remainDatesUntilOpen;
	}

	public void setSharePreviewNo(int sharePreviewNo) {
		this.sharePreviewNo = sharePreviewNo;
	}

	public void setShared(boolean shared) {
		this.shared = shared;
	}

	public void setTitleNo(int titleNo) {
		this.titleNo = titleNo;
	}

	public PromotionSharePreviewInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Field order here must match the Parcel constructor exactly, since Parcel data carries no
	 * field names.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.sharePreviewNo);
		dest.writeInt(this.titleNo);
		dest.writeInt(this.episodeNo);
		dest.writeInt(this.remainDatesUntilOpen);
		// Boolean written as one byte: 1 for true, 0 for false.
		dest.writeByte(this.shared ? (byte) 1 : (byte) 0);
	}

	protected PromotionSharePreviewInfo(Parcel in) {
		this.sharePreviewNo = in.readInt();
		this.titleNo = in.readInt();
		this.episodeNo = in.readInt();
		this.remainDatesUntilOpen = in.readInt();
		// Any non-zero byte reads back as true.
		this.shared = in.readByte() != 0;
	}

	public static final Parcelable.Creator<PromotionSharePreviewInfo> CREATOR =
			new Parcelable.Creator<PromotionSharePreviewInfo>() {
				@Override
				public PromotionSharePreviewInfo createFromParcel(Parcel source) {
					return new PromotionSharePreviewInfo(source);
				}

				@Override
				public PromotionSharePreviewInfo[] newArray(int size) {
					return new PromotionSharePreviewInfo[size];
				}
			};
}
