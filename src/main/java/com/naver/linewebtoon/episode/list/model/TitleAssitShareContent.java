/*
 * Parcelable so a share card can be passed to another screen; the empty constructor leaves every
 * field null, and in this class only the Parcel constructor sets them.
 */
package com.naver.linewebtoon.episode.list.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Share card of a title's "first look" (assist) page: title, subtitle, image, link and the NClick
 * screen and category its share buttons log under.
 */
public class TitleAssitShareContent implements Parcelable {
	private String title;
	private String subTitle;
	private String img;
	private String link;
	private String nclickScreen;
	private String nclickCategory;

	public TitleAssitShareContent() {
	}

	/**
	 * Reads the six strings in the same order writeToParcel writes them: title, subtitle, image,
	 * link, then the two NClick values. Reordering either side mixes the fields up.
	 */
	protected TitleAssitShareContent(Parcel in) {
		title = in.readString();
		subTitle = in.readString();
		img = in.readString();
		link = in.readString();
		nclickScreen = in.readString();
		nclickCategory = in.readString();
	}

	/**
	 * Parcel uses this to rebuild the card and to make typed arrays of it.
	 */
	public static final Creator<TitleAssitShareContent> CREATOR = new Creator<TitleAssitShareContent>() {
		@Override
		public TitleAssitShareContent createFromParcel(Parcel in) {
			return new TitleAssitShareContent(in);
		}

		@Override
		public TitleAssitShareContent[] newArray(int size) {
			return new TitleAssitShareContent[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(subTitle);
		dest.writeString(img);
		dest.writeString(link);
		dest.writeString(nclickScreen);
		dest.writeString(nclickCategory);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getTitle() {
		return title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getImg() {
		return img;
	}

	public String getLink() {
		return link;
	}

	public String getNclickScreen() {
		return nclickScreen;
	}

	public String getNclickCategory() {
		return nclickCategory;
	}
}
