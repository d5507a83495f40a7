package com.naver.linewebtoon.my.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator whose typed helpers are wrapped by the Object-returning interface methods.
 */
final class FavoriteTitleCreator implements Parcelable.Creator {

	public FavoriteTitle createFavoriteTitle(Parcel source) {
		return new FavoriteTitle(source);
	}

	/**
	 * Array slots start as null.
	 */
	public FavoriteTitle[] createFavoriteTitleArray(int size) {
		return new FavoriteTitle[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createFavoriteTitle(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createFavoriteTitleArray(size);
	}
}
