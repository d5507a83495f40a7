/*
 * A plain bean passed between components as a Parcelable. Only favorited has a setter, so the
 * favourite mark can change after loading while the rest stays as received.
 */
package com.naver.linewebtoon.cn.recommend.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A title of the recommend page's popular list: its number, name, thumbnail path and genre, and
 * whether the user has it among the favourites (1) or not (0).
 */
public class PopularTitle implements Parcelable {

	private int titleNo;

	private String titleName;

	private String thumbnail;

	private String representGenre;

	private int favorited;

	public PopularTitle() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them, so adding or moving a field
	 * means changing both. Protected so a subclass can read these first and then its own.
	 */
	protected PopularTitle(Parcel in) {
		this.titleNo = in.readInt();
		this.titleName = in.readString();
		this.thumbnail = in.readString();
		this.representGenre = in.readString();
		this.favorited = in.readInt();
	}

	public int getTitleNo() {
		return titleNo;
	}

	public String getTitleName() {
		return titleName;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getRepresentGenre() {
		return representGenre;
	}

	public int getFavorited() {
		return favorited;
	}

	public void setFavorited(int favorited) {
		this.favorited = favorited;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, hence 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(titleNo);
		dest.writeString(titleName);
		dest.writeString(thumbnail);
		dest.writeString(representGenre);
		dest.writeInt(favorited);
	}

	public static final Parcelable.Creator<PopularTitle> CREATOR = new Parcelable.Creator<PopularTitle>() {
		public PopularTitle createFromParcel(Parcel in) {
			return new PopularTitle(in);
		}

		public PopularTitle[] newArray(int size) {
			return new PopularTitle[size];
		}
	};
}
