package com.naver.linewebtoon.episode.list.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Live like state for one episode, refreshed apart from the cached episode list.
 */
public class RealtimeData {
	private int episodeNo;
	private boolean likeit;
	private int likeitCount;

	public int getEpisodeNo() {
		return episodeNo;
	}

	public int getLikeitCount() {
		return likeitCount;
	}

	public boolean isLikeit() {
		return likeit;
	}

	public void setEpisodeNo(int episodeNo) {
		this.episodeNo = episodeNo;
	}

	public void setLikeit(boolean like) {
		this.likeit = like;
	}

	public void setLikeitCount(int likeitCount) {
		this.likeitCount = likeitCount;
	}

	/**
	 * Top-level response object; the data set sits under episodeListRealtime.
	 */
	public static class ResultWrapper {
		private EpisodeListRealTime episodeListRealtime;

		public EpisodeListRealTime getEpisodeListRealtime() {
			return episodeListRealtime;
		}

		public void setEpisodeListRealtime(EpisodeListRealTime episodeListRealtime) {
			this.episodeListRealtime = episodeListRealtime;
		}
	}

	public static class EpisodeListRealTime {
		/**
		 * Bound to the "episode" JSON key for both Jackson and Gson, matching the key used by the
		 * episode list.
		 */
		@JsonProperty("episode")
		@SerializedName("episode")
		private List<RealtimeData> dataSet;

		public List<RealtimeData> getDataSet() {
			return dataSet;
		}

		public void setDataSet(List<RealtimeData> dataSet) {
			this.dataSet = dataSet;
		}
	}

}
