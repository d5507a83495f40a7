package com.naver.linewebtoon.my.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable pair of episode number and sequence for the latest downloaded episode.
 */
public class LatestEpisodeDownload implements Parcelable {

	private int episodeNo;
	private int episodeSeq;

	public int getEpisodeNo() {
		return episodeNo;
	}

	public void setEpisodeNo(int episodeNo) {
		this.episodeNo = episodeNo;
	}

	public int getEpisodeSeq() {
		return episodeSeq;
	}

	public void setEpisodeSeq(int episodeSeq) {
		this.episodeSeq = episodeSeq;
	}

	public LatestEpisodeDownload(){}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reads episodeNo then episodeSeq; must stay in step with writeToParcel.
	 */
	protected LatestEpisodeDownload(Parcel in) {
		episodeNo = in.readInt();
		episodeSeq = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(episodeNo);
		dest.writeInt(episodeSeq);

	}


	public static final Creator<LatestEpisodeDownload> CREATOR = new LatestEpisodeDownloadCreator();

}
