package com.naver.linewebtoon.episode.list.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.naver.linewebtoon.common.util.DateConverter;
import com.naver.linewebtoon.common.util.ImageUrlUtils;

import java.util.Date;

/**
 * Episode row and list item; the same object is filled from JSON and stored through ORMLite.
 */
public class Episode {
	public static final String COLUMN_TITLE_NO = "titleNo";
	public static final String COLUMN_TITLE_TYPE = "titleType";
	public static final String COLUMN_EPISODE_NO = "episodeNo";
	public static final String COLUMN_LANGUAGE = "language";
	public static final String COLUMN_LANGUAGE_CODE = "languageCode";
	public static final String COLUMN_TEAM_VERSION = "teamVersion";
	public static final String COLUMN_READ = "read";
	public static final String COLUMN_READ_TIME = "readTime";
	/**
	 * 86,400,000 ms, one day in milliseconds.
	 */
	public static final long ONE_DAY = 24 * 60 * 60 * 1000;
	private static final String EPISODE_SEQ = "episodeSeq";

	@DatabaseField(columnName = COLUMN_TITLE_NO)
	private int titleNo;
	@DatabaseField(columnName = COLUMN_EPISODE_NO)
	private int episodeNo;
	@DatabaseField
	private String episodeTitle;
	@DatabaseField
	private String thumbnailImageUrl;
	// 좋아요
	@DatabaseField
	private int likeitCount;
	// 누적 조회 수
	@DatabaseField
	private int readCount;

	/**
	 * Stored as text with six fractional-second digits, so rows written in another format will not
	 * parse back.
	 */
	@DatabaseField(dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss.SSSSSS")
	private Date exposureDate;

	@DatabaseField(columnName = COLUMN_READ)
	@JsonIgnore
	private boolean read;

	@DatabaseField(columnName = EPISODE_SEQ)
	private int episodeSeq;

	@DatabaseField
	private String bgmDownloadUrl;

	@DatabaseField(columnName = COLUMN_TITLE_TYPE)
	private String titleType;

	@DatabaseField(columnName = COLUMN_LANGUAGE_CODE)
	private String languageCode;

	@DatabaseField(columnName = COLUMN_TEAM_VERSION)
	private int teamVersion;

	@DatabaseField(columnName = COLUMN_LANGUAGE)
	private String language;

	@DatabaseField(columnName = COLUMN_READ_TIME)
	private String readTime;

	/**
	 * Primary key; useGetSet makes ORMLite read it through getEpisodeId, which rebuilds it from
	 * the other fields rather than returning this value.
	 */
	@DatabaseField(id = true, useGetSet = true)
	private String episodeId;

	/**
	 * 	获取作者注释
	 */
	private String creatorNote;

	private String serviceStatus;

	private String bgmYn;

	private long serviceTime;

	private boolean priority;

	private String newExposureTime;

	private boolean purchased;

	private String exposureTime;

	private String unlockTips;

	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	private boolean freeLimitedUsed;

	/**
	 * 是否有剩余新人券
	 */
	private boolean haveRemainNewUserCoupon;

	/**
	 * Short key without language or team version, e.g. 12, 3, "WEBTOON" gives "12/3/WEBTOON".
	 */
	public static String generateKey(int titleNo, int episodeNo, String titleType) {
		return titleNo + "/" + episodeNo + "/" + titleType;
	}

	/**
	 * Language code and team version are appended only when a language code is present, e.g. 12,
	 * 3, "WEBTOON", "en", 2 gives "12/3/WEBTOON/en/2"; with a null code the team version is
	 * dropped too.
	 */
	public static String generateKey(int titleNo, int episodeNo, String titleType,
			String languageCode, int teamVersion) {
		String key = titleNo + "/" + episodeNo + "/" + titleType;
		if (languageCode != null) {
			key += "/" + languageCode + "/" + teamVersion;
		}
		return key;
	}

	/**
	 * Equality uses the episode number only, so episodes of different titles with the same number
	 * compare equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (object == null) return false;
		// Casts without a type check, so comparing with a non-Episode throws ClassCastException.
		Episode episode = (Episode) object;
		return episodeNo == episode.episodeNo;
	}

	private boolean isFoldSale;
	//是否售卖完成
	private boolean isCompletedSaleEpisode;

	public String getUnlockTips() {
		return unlockTips;
	}

	public void setUnlockTips(String unlockTips) {
		this.unlockTips = unlockTips;
	}

	public String getBgmDownloadUrl() {
		return bgmDownloadUrl;
	}

	public void setBgmDownloadUrl(String bgmDownloadUrl) {
		this.bgmDownloadUrl = bgmDownloadUrl;
	}

	@Override
	public String toString() {
		return "Episode{" +
				"episodeId='" + episodeId + '\'' +
				", titleNo=" + titleNo +
				", episodeNo=" + episodeNo +
				", episodeTitle='" + episodeTitle + '\'' +
				", thumbnailImageUrl='" + thumbnailImageUrl + '\'' +
				", likeitCount=" + likeitCount +
				", readCount=" + readCount +
				", exposureDate=" + exposureDate +
				", read=" + read +
				", episodeSeq=" + episodeSeq +
				", bgmDownloadUrl='" + bgmDownloadUrl + '\'' +
				", titleType='" + titleType + '\'' +
				", languageCode='" + languageCode + '\'' +
				", teamVersion=" + teamVersion +
				", language='" + language + '\'' +
				", readTime='" + readTime + '\'' +
				", creatorNote='" + creatorNote + '\'' +
				", bgmYn='" + bgmYn + '\'' +
				", serviceTime=" + serviceTime +
				", serviceStatus='" + serviceStatus + '\'' +
				", purchased=" + purchased +
				", exposureTime='" + exposureTime + '\'' +
				", priority=" + priority +
				'}';
	}

	public String getBgmYn() {
		return bgmYn;
	}

	public void setBgmYn(String bgmYn) {
		this.bgmYn = bgmYn;
	}

	/**
	 * Exposure time in epoch milliseconds, read from the "exposureYmdt" JSON key; separate from
	 * the stored exposureDate.
	 */
	public long getExposureDate1() {
		return exposureDate1;
	}

	public void setExposureDate1(long exposureDate1) {
		this.exposureDate1 = exposureDate1;
	}

	@SerializedName("exposureYmdt")
	@JsonProperty("exposureYmdt")
	private long exposureDate1;

	public String getCreatorNote() {
		return creatorNote;
	}

	public long getServiceTime() {
		return serviceTime;
	}

	private String borrowTime;

	private String borrowStartTime;

	public String getBorrowTime() {
		return borrowTime;
	}

	public String getBorrowStartTime() {
		return borrowStartTime;
	}

	public void setBorrowTime(String borrowTime) {
		this.borrowTime = borrowTime;
	}

	public void setBorrowStartTime(String borrowStartTime) {
		this.borrowStartTime = borrowStartTime;
	}

	/**
	 * True only for a status of "SERVICE" in any letter case; a null status gives false.
	 */
	public Boolean isServiceStatus() {
		return "SERVICE".equalsIgnoreCase(serviceStatus);
	}

	public String getServiceStatus() {
		return serviceStatus;
	}

	private boolean free;

	public boolean isFree() {
		return free;
	}

	public void setFree(boolean free) {
		this.free = free;
	}

	private String serviceStatusNote;

	private String episodeType;

	public String getServiceStatusNote() {
		return serviceStatusNote;
	}

	public String getEpisodeType() {
		return episodeType;
	}

	public void setServiceStatusNote(String serviceStatusNote) {
		this.serviceStatusNote = serviceStatusNote;
	}

	public void setEpisodeType(String episodeType) {
		this.episodeType = episodeType;
	}

	private int readStatus;
	private String jump;
	private boolean borrowed;

	public int getReadStatus() {
		return readStatus;
	}

	public String getJump() {
		return jump;
	}

	public boolean isBorrowed() {
		return borrowed;
	}

	public void setReadStatus(int readStatus) {
		this.readStatus = readStatus;
	}

	public void setJump(String jump) {
		this.jump = jump;
	}

	public void setBorrowed(boolean borrowed) {
		this.borrowed = borrowed;
	}

	public void setCreatorNote(String creatorNote) {
		this.creatorNote = creatorNote;
	}

	public void setServiceTime(long serviceTime) {
		this.serviceTime = serviceTime;
	}

	public void setServiceStatus(String serviceStatus) {
		this.serviceStatus = serviceStatus;
	}

	public boolean isPriority() {
		return priority;
	}

	public String getNewExposureTime() {
		return newExposureTime;
	}

	public void setPriority(boolean priority) {
		this.priority = priority;
	}

	public void setNewExposureTime(String newExposureTime) {
		this.newExposureTime = newExposureTime;
	}

	public boolean isPurchased() {
		return purchased;
	}

	public String getExposureTime() {
		return exposureTime;
	}

	public void setPurchased(boolean purchased) {
		this.purchased = purchased;
	}

	public void setExposureTime(String exposureTime) {
		this.exposureTime = exposureTime;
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

	public boolean isFoldSale() {
		return isFoldSale;
	}

	public void setFoldSale(boolean foldSale) {
		isFoldSale = foldSale;
	}

	public boolean isCompletedSaleEpisode() {
		return isCompletedSaleEpisode;
	}

	public void setCompletedSaleEpisode(boolean completedSaleEpisode) {
		isCompletedSaleEpisode = completedSaleEpisode;
	}

	/**
	 * A priority episode never counts as updated; otherwise it does when exposureYmdt lies within
	 * the last 24 hours.
	 */
	public boolean isUpdated() {
		if (priority) {
			return false;
		}
		long now = System.currentTimeMillis();
		// A future exposure time gives a negative difference and also counts as updated; an unset
		// value of 0 never does.
		boolean isInOneDay = now - exposureDate1 < 24 * 3600 * 1000;
		return isInOneDay;
	}


	public int getEpisodeSeq() {
		return episodeSeq;
	}

	public void setEpisodeSeq(int episodeSeq) {
		this.episodeSeq = episodeSeq;
	}

	public int getTitleNo() {
		return titleNo;
	}

	public int getEpisodeNo() {
		return episodeNo;
	}

	public String getEpisodeTitle() {
		return episodeTitle;
	}

	public String getThumbnailImageUrl() {
		return thumbnailImageUrl;
	}

	public int getLikeitCount() {
		return likeitCount;
	}

	public int getReadCount() {
		return readCount;
	}

	public Date getExposureDate() {
		return exposureDate;
	}

	public void setExposureDate(Date exposureDate) {
		this.exposureDate = exposureDate;
	}

	public void setTitleNo(int titleNo) {
		this.titleNo = titleNo;
	}

	public void setEpisodeNo(int episodeNo) {
		this.episodeNo = episodeNo;
	}

	public void setEpisodeTitle(String episodeTitle) {
		this.episodeTitle = episodeTitle;
	}

	/**
	 * The URL is normalized before it is stored, so the getter may not return the exact string
	 * passed in.
	 */
	public void setThumbnailImageUrl(String thumbnailImageUrl) {
		this.thumbnailImageUrl = ImageUrlUtils.normalize(thumbnailImageUrl);
	}

	public void setLikeitCount(int likeitCount) {
		this.likeitCount = likeitCount;
	}

	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public String getTitleType() {
		return titleType;
	}

	public void setTitleType(String titleType) {
		this.titleType = titleType;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public int getTeamVersion() {
		return teamVersion;
	}

	public void setTeamVersion(int teamVersion) {
		this.teamVersion = teamVersion;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * readTime is kept as text in the database and converted to and from Date on each access.
	 */
	public Date getReadTime() {
		return DateConverter.parseDate(readTime);
	}

	public void setReadTime(Date date) {
		this.readTime = DateConverter.formatDate(date);
	}

	/**
	 * Ignores the stored episodeId field; the key always follows the current title, episode, type,
	 * language and team values.
	 */
	public String getEpisodeId() {
		return Episode.generateKey(titleNo, episodeNo, titleType, languageCode, teamVersion);
	}

	public void setEpisodeId(String episodeId) {
		this.episodeId = episodeId;
	}

	private String price;

	public String getPrice() {
		return price;
	}

	public void setPrice(String value) {
		this.price = value;
	}
}
