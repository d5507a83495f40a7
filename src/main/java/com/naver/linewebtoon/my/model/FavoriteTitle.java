package com.naver.linewebtoon.my.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Favorite title entry; extends WebtoonTitle with subscription alarm, language, team version and
 * the latest downloaded episode, and appends these to the parent's parcel data.
 */
public class FavoriteTitle extends WebtoonTitle {

	/**
	 * Read from the JSON field "webtoonType" rather than "titleType".
	 */
	@JsonProperty("webtoonType")
	@SerializedName("webtoonType")
	private String titleType;
	private boolean alarm;
	private String languageCode;
	private int teamVersion;
	private LatestEpisodeDownload latestEpisodeDownload;

	public FavoriteTitle() {
	}

	public String getWebtoonType() {
		return titleType;
	}

	public void setWebtoonType(String titleType) {
		this.titleType = titleType;
	}

	public boolean isAlarm() {
		return alarm;
	}

	public void setAlarm(boolean alarm) {
		this.alarm = alarm;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public LatestEpisodeDownload getLatestEpisodeDownload() {
		return latestEpisodeDownload;
	}

	public void setLatestEpisodeDownload(LatestEpisodeDownload latestEpisodeDownload) {
		this.latestEpisodeDownload = latestEpisodeDownload;
	}

	public int getTeamVersion() {
		return teamVersion;
	}

	public void setTeamVersion(int teamVersion) {
		this.teamVersion = teamVersion;
	}

	@Override
	public boolean isUpdated() {
		if (getLastEpisodeRegisterYmdt() == null) {
			return false;

		}
		// 最近一天内有更新算更新
		return System.currentTimeMillis() - getLastEpisodeRegisterYmdt().getTime() < TimeUnit.DAYS.toMillis(1);
	}

	/**
	 * Hides the icon when there is no language code; a null title leaves the view untouched. The
	 * code is lowercased into the URL template from resources.
	 */
	public static void loadLanguageIcon(ImageView ivLanguageIcon, FavoriteTitle title) {
		if (title == null) {
			return;
		}
		if (title.getLanguageCode() == null) {
			ivLanguageIcon.setVisibility(View.GONE);
		} else {
			ivLanguageIcon.setVisibility(View.VISIBLE);
			String url = String.format(ivLanguageIcon.getContext()
					.getString(R.string.translation_language_icon_url), title.getLanguageCode()
					.toLowerCase());
			Glide.with(ivLanguageIcon.getContext()).load(url).into(ivLanguageIcon);
		}
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(titleType);
		out.writeString(languageCode);
		out.writeInt(teamVersion);
		// Boolean stored as int 1 or 0 and read back as "not zero".
		out.writeInt(alarm ? 1 : 0);
		out.writeParcelable(latestEpisodeDownload, 0);
	}

	/**
	 * Reads in the same order as writeToParcel: parent fields, then type, language, team version,
	 * alarm, download.
	 */
	public FavoriteTitle(Parcel in) {
		super(in);
		titleType = in.readString();
		languageCode = in.readString();
		teamVersion = in.readInt();
		alarm = in.readInt() != 0;
		// The class loader is needed so the nested Parcelable can be rebuilt; a null written value
		// comes back as null.
		latestEpisodeDownload = in.readParcelable(LatestEpisodeDownload.class.getClassLoader());
	}

	public static final Parcelable.Creator<FavoriteTitle> CREATOR = new FavoriteTitleCreator();

	public static class FavoriteTitleList {
		private List<FavoriteTitle> titles;

		public List<FavoriteTitle> getTitles() {
			return titles;
		}

		public void setTitles(List<FavoriteTitle> titles) {
			this.titles = titles;
		}
	}

	/**
	 * JSON envelope: result holds titleList, which holds the titles list.
	 */
	public static class ResultWrapper {
		private FavoriteTitleList titleList;

		public FavoriteTitleList getTitleList() {
			return titleList;
		}

		public void setTitleList(FavoriteTitleList titleList) {
			this.titleList = titleList;
		}
	}

}
