package com.naver.linewebtoon.download.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.naver.linewebtoon.episode.viewer.model.ImageInfo;
import com.naver.linewebtoon.episode.viewer.model.MotionToon;

import java.util.Collections;
import java.util.List;

public class DownloadInfo {
	private String bgmDownloadUrl;
	private String bgmPath;
	private String bgmPlayImageUrl;
	private int bgmPlaySortOrder;
	private String creatorNote;
	/**
	 * The JSON key is "imageInfo" while the field and accessors say imageInfoList, so the key must
	 * stay as annotated for Jackson to fill the list.
	 */
	@JsonProperty("imageInfo")
	private List<ImageInfo> imageInfoList;
	private int episodeNo;
	private int episodeSeq;
	private String episodeTitle;
	private int imageCount;
	/**
	 * Holds motion toon data, which DownloadEpisode stores only as the JSON strings in
	 * motionImageRuleJson and motionSoundJson.
	 */
	private MotionToon motiontoon;
	private String thumbnailImageUrl;
	private int titleNo;

	public String getBgmDownloadUrl() {
		return bgmDownloadUrl;
	}

	public String getBgmPath() {
		return bgmPath;
	}

	public String getBgmPlayImageUrl() {
		return bgmPlayImageUrl;
	}

	public int getBgmPlaySortOrder() {
		return bgmPlaySortOrder;
	}

	public String getCreatorNote() {
		return creatorNote;
	}

	public int getEpisodeNo() {
		return episodeNo;
	}

	public int getEpisodeSeq() {
		return episodeSeq;
	}

	public String getEpisodeTitle() {
		return episodeTitle;
	}

	public int getImageCount() {
		return imageCount;
	}

	public List<ImageInfo> getImageInfoList() {
		return imageInfoList;
	}

	public MotionToon getMotiontoon() {
		return motiontoon;
	}

	public String getThumbnailImageUrl() {
		return thumbnailImageUrl;
	}

	public int getTitleNo() {
		return titleNo;
	}

	public void setBgmDownloadUrl(String bgmDownloadUrl) {
		this.bgmDownloadUrl = bgmDownloadUrl;
	}

	public void setBgmPath(String bgmPath) {
		this.bgmPath = bgmPath;
	}

	public void setBgmPlayImageUrl(String bgmPlayImageUrl) {
		this.bgmPlayImageUrl = bgmPlayImageUrl;
	}

	public void setBgmPlaySortOrder(int bgmPlaySortOrder) {
		this.bgmPlaySortOrder = bgmPlaySortOrder;
	}

	public void setCreatorNote(String creatorNote) {
		this.creatorNote = creatorNote;
	}

	public void setEpisodeNo(int episodeNo) {
		this.episodeNo = episodeNo;
	}

	public void setEpisodeSeq(int episodeSeq) {
		this.episodeSeq = episodeSeq;
	}

	public void setEpisodeTitle(String episodeTitle) {
		this.episodeTitle = episodeTitle;
	}

	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}

	public void setImageInfoList(List<ImageInfo> imageInfoList) {
		this.imageInfoList = imageInfoList;
	}

	public void setMotiontoon(MotionToon motiontoon) {
		this.motiontoon = motiontoon;
	}

	public void setThumbnailImageUrl(String thumbnailImageUrl) {
		this.thumbnailImageUrl = thumbnailImageUrl;
	}

	public void setTitleNo(int titleNo) {
		this.titleNo = titleNo;
	}

	public static class DownloadImageList {
		private int count;
		private List<DownloadInfo> episodeList;

		public int getCount() {
			return count;
		}

		public List<DownloadInfo> getEpisodeList() {
			return episodeList;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public void setEpisodeList(List<DownloadInfo> episodeList) {
			this.episodeList = episodeList;
		}
	}

	/**
	 * Reads its list from the "downloadMotiontoonList" key instead of the parent's
	 * downloadImageList, under both Gson and Jackson names.
	 */
	public static class MotionResultWrapper extends ResultWrapper {
		@SerializedName("downloadMotiontoonList")
		@JsonProperty("downloadMotiontoonList")
		private DownloadImageList downloadMotiontoonList;

		@Override
		public List<DownloadInfo> getDownloadEpisodeList() {
			return downloadMotiontoonList != null && downloadMotiontoonList.getEpisodeList() != null
				? downloadMotiontoonList.getEpisodeList() : Collections.emptyList();
		}

		@Override
		public DownloadImageList getDownloadImageList() {
			return downloadMotiontoonList;
		}

		/**
		 * Overriding the setter means values set through the parent type go into
		 * downloadMotiontoonList, leaving the parent's field unset.
		 */
		@Override
		public void setDownloadImageList(DownloadImageList downloadMotiontoonList) {
			this.downloadMotiontoonList = downloadMotiontoonList;
		}
	}

	public static class ResultWrapper {
		private DownloadImageList downloadImageList;

		/**
		 * Returns an empty list rather than null when the wrapper or its episode list is missing,
		 * so callers can iterate without checks.
		 */
		public List<DownloadInfo> getDownloadEpisodeList() {
			return downloadImageList != null && downloadImageList.getEpisodeList() != null
				? downloadImageList.getEpisodeList() : Collections.emptyList();
		}

		public DownloadImageList getDownloadImageList() {
			return downloadImageList;
		}

		public void setDownloadImageList(DownloadImageList downloadImageList) {
			this.downloadImageList = downloadImageList;
		}
	}
}
