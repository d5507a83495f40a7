package com.naver.linewebtoon.cn.recommend.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendTitle extends PopularTitle {

	private int fontColor;

	private String titleDesc;

	private boolean filmAdaptation;

	public RecommendTitle() {
	}

	/**
	 * Read order must match writeToParcel: parent fields first, then fontColor, titleDesc, and
	 * filmAdaptation stored as an int.
	 */
	protected RecommendTitle(Parcel in) {
		super(in);
		this.fontColor = in.readInt();
		this.titleDesc = in.readString();
		this.filmAdaptation = in.readInt() > 0 ? true : false;
	}

	public int getFontColor() {
		return fontColor;
	}

	public String getTitleDesc() {
		return titleDesc;
	}

	/**
	 * Converts the raw fontColor code through WebtoonFontColor.findByCode on every call.
	 */
	public WebtoonFontColor getWebtoonFontColor() {
		return WebtoonFontColor.findByCode(this.fontColor);
	}

	public boolean isFilmAdaptation() {
		return filmAdaptation;
	}

	public void setFilmAdaptation(boolean filmAdaptation) {
		this.filmAdaptation = filmAdaptation;
	}

	public void setFontColor(int fontColor) {
		this.fontColor = fontColor;
	}

	public void setTitleDesc(String titleDesc) {
		this.titleDesc = titleDesc;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(fontColor);
		dest.writeString(titleDesc);
		// A boolean is written as 1 or 0; the reader treats any value above 0 as true.
		dest.writeInt(filmAdaptation ? 1 : 0);
	}

	public static final Parcelable.Creator<RecommendTitle> CREATOR = new Parcelable.Creator<RecommendTitle>() {
		public RecommendTitle createFromParcel(Parcel in) {
			return new RecommendTitle(in);
		}

		public RecommendTitle[] newArray(int size) {
			return new RecommendTitle[size];
		}
	};

}
