package com.naver.linewebtoon.my.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator for LatestEpisodeDownload, used by FavoriteTitle's readParcelable.
 */
final class LatestEpisodeDownloadCreator implements Parcelable.Creator {

	public LatestEpisodeDownload createLatestEpisodeDownload(Parcel source) {
		return new LatestEpisodeDownload(source);
	}

	public LatestEpisodeDownload[] createLatestEpisodeDownloadArray(int size) {
		// Returns an array of nulls of the given size.
		return new LatestEpisodeDownload[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createLatestEpisodeDownload(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createLatestEpisodeDownloadArray(size);
	}
}
