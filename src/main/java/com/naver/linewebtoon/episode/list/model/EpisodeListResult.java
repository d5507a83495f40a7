package com.naver.linewebtoon.episode.list.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.naver.linewebtoon.episode.viewer.model.ExtraFeature;

import java.util.List;

/**
 * Response wrapper for an episode list request; all content sits in the nested EpisodeList.
 */
public class EpisodeListResult {
	private EpisodeList episodeList;

	public EpisodeList getEpisodeList() {
		return episodeList;
	}

	public void setEpisodeList(EpisodeList episodeList) {
		this.episodeList = episodeList;
	}

	/**
	 * One page of a title's episode list with its sale, borrow and sharing state.
	 */
	public static class EpisodeList {

		private String assitUrl;

		private ExtraFeature extraFeature;

		private List<String> imgs;

		/**
		 * Mapped from the "episode" JSON key under both Jackson and Gson, so renaming the field
		 * does not change the wire name.
		 */
		@JsonProperty("episode")
		@SerializedName("episode")
		private List<Episode> episodes;

		/**
		 * Episodes listed separately as priority entries; their Episode.isUpdated always returns
		 * false.
		 */
		private List<Episode> priority;

		private boolean alarm;
		/**
		 * Sale flag arrives as a string, not a boolean; callers compare the text.
		 */
		private String isSale;

		private boolean free;
		/**
		 * The getter and setter use getIsBorrow and setIsBorrow, not the usual boolean naming.
		 */
		private boolean isBorrow;
		private int unlocked;
		/**
		 * Paid episodes, kept apart from the main episode list.
		 */
		private List<Episode> episodePay;
		private int count;
		private BorrowTips borrowTips;

		private boolean freeLimitedUsed;
		private boolean haveRemainNewUserCoupon;

		private PromotionSharePreviewInfo promotionSharePreviewInfo;

		private TitleAssitShareContent titleAssitShareContent;

		public TitleAssitShareContent getTitleAssitShareContent() {
			return titleAssitShareContent;
		}

		public void setTitleAssitShareContent(TitleAssitShareContent titleAssitShareContent) {
			this.titleAssitShareContent = titleAssitShareContent;
		}

		public PromotionSharePreviewInfo getPromotionSharePreviewInfo() {
			return promotionSharePreviewInfo;
		}

		public boolean isFreeLimitedUsed() {
			return freeLimitedUsed;
		}

		public void setFreeLimitedUsed(boolean freeLimitedUsed) {
			this.freeLimitedUsed = freeLimitedUsed;
		}

		public boolean isHaveRemainNewUserCoupon() {
			return haveRemainNewUserCoupon;
		}

		public void setHaveRemainNewUserCoupon(boolean haveRemainNewUserCoupon) {
			this.haveRemainNewUserCoupon = haveRemainNewUserCoupon;
		}

		public void setPromotionSharePreviewInfo(PromotionSharePreviewInfo promotionSharePreviewInfo) {
			this.promotionSharePreviewInfo = promotionSharePreviewInfo;
		}

		public BorrowTips getBorrowTips() {
			return borrowTips;
		}

		public void setBorrowTips(BorrowTips borrowTips) {
			this.borrowTips = borrowTips;
		}

		public String getAssitUrl() {
			return assitUrl;
		}

		public void setAssitUrl(String assitUrl) {
			this.assitUrl = assitUrl;
		}

		public boolean isFree() {
			return free;
		}

		public boolean getIsBorrow() {
			return isBorrow;
		}

		public int getUnlocked() {
			return unlocked;
		}

		public List<Episode> getEpisodePay() {
			return episodePay;
		}

		public int getCount() {
			return count;
		}

		public void setFree(boolean free) {
			this.free = free;
		}

		public void setIsBorrow(boolean isBorrow) {
			this.isBorrow = isBorrow;
		}

		public void setUnlocked(int unlocked) {
			this.unlocked = unlocked;
		}

		public void setEpisodePay(List<Episode> episodePay) {
			this.episodePay = episodePay;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public ExtraFeature getExtraFeature() {
			return extraFeature;
		}

		public void setExtraFeature(ExtraFeature extraFeature) {
			this.extraFeature = extraFeature;
		}

		public String getIsSale() {
			return isSale;
		}

		public void setIsSale(String isSale) {
			this.isSale = isSale;
		}

		public List<Episode> getPriority() {
			return priority;
		}

		public void setPriority(List<Episode> priority) {
			this.priority = priority;
		}

		public boolean isAlarm() {
			return alarm;
		}

		public void setAlarm(boolean alarm) {
			this.alarm = alarm;
		}

		public List<String> getImgs() {
			return imgs;
		}

		public void setImgs(List<String> imgs) {
			this.imgs = imgs;
		}

		public List<Episode> getEpisodes() {
			return episodes;
		}

		public void setEpisodes(List<Episode> episodes) {
			this.episodes = episodes;
		}
	}

	/**
	 * Borrow hint shown on the list; type holds one of the constants below.
	 */
	public static class BorrowTips {
		public static final String NONE = "NONE";
		public static final String NOT_LOGIN = "NOT_LOGIN";
		public static final String HAVE = "HAVE";

		/**
		 * Compare against NONE, NOT_LOGIN or HAVE; other values match none of them.
		 */
		private String type; // NONE NOT_LOGIN HAVE
		private String title;
		private String desc;
		private String waitForFreeText;

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public String getType() {
			return type;
		}

		public String getTitle() {
			return title;
		}

		public String getWaitForFreeText() {
			return waitForFreeText;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setWaitForFreeText(String waitForFreeText) {
			this.waitForFreeText = waitForFreeText;
		}
	}
}
