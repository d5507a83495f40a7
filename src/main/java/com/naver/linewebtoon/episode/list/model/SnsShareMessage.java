package com.naver.linewebtoon.episode.list.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one optional share text per network, and all six may be null. The no-arg constructor
 * leaves every field null.
 */
public class SnsShareMessage implements Parcelable {
	private String weibo;
	private String line;
	private String twitter;
	private String reddit;
	private String tumblrDescription;
	private String tumblrName;

	public SnsShareMessage() {}

	public String getLine() {
		return line;
	}

	public String getReddit() {
		return reddit;
	}

	public String getTumblrDescription() {
		return tumblrDescription;
	}

	public String getTumblrName() {
		return tumblrName;
	}

	public String getTwitter() {
		return twitter;
	}

	public String getWeibo() {
		return weibo;
	}

	public void setLine(String line) {
		this.line = line;
	}

	public void setReddit(String reddit) {
		this.reddit = reddit;
	}

	public void setTumblrDescription(String tumblrDescription) {
		this.tumblrDescription = tumblrDescription;
	}

	public void setTumblrName(String tumblrName) {
		this.tumblrName = tumblrName;
	}

	public void setTwitter(String twitter) {
		this.twitter = twitter;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel fields carry no names, so this write order must match the read order in the
		// Parcel constructor exactly. Adding, removing or reordering a field on one side only
		// shifts every later value into the wrong field.
		dest.writeString(this.weibo);
		dest.writeString(this.line);
		dest.writeString(this.twitter);
		dest.writeString(this.reddit);
		dest.writeString(this.tumblrDescription);
		dest.writeString(this.tumblrName);
	}

	/**
	 * Reads fields in the same order writeToParcel wrote them. Any field may come back null, since
	 * readString returns null for a null that was written.
	 */
	protected SnsShareMessage(Parcel in) {
		this.weibo = in.readString();
		this.line = in.readString();
		this.twitter = in.readString();
		this.reddit = in.readString();
		this.tumblrDescription = in.readString();
		this.tumblrName = in.readString();
	}

	/**
	 * Android finds this creator by reflection under the name CREATOR, so it must stay public,
	 * static and final.
	 */
	public static final Parcelable.Creator<SnsShareMessage> CREATOR = new Parcelable.Creator<SnsShareMessage>() {
		@Override
		public SnsShareMessage createFromParcel(Parcel source) {return new SnsShareMessage(source);}

		@Override
		public SnsShareMessage[] newArray(int size) {return new SnsShareMessage[size];}
	};
}
