package com.naver.linewebtoon.download.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * 웹툰 다운로드 에피소드 모델
 */
@DatabaseTable
public class DownloadEpisode {
	public static final String COLUMN_DOWNLOAD_DATE = "downloadDate";
	public static final String COLUMN_DELETED = "deleted";
	public static final String COLUMN_TITLE_NO = "titleNo";
	public static final String COLUMN_EPISODE_NO = "episodeNo";
	public static final String COLUMN_FILE_STATUS = "fileStatus";
	public static final String COLUMN_CONTENT_LANGUAGE = "contentLanguage";
	/**
	 * Unlike the other columns this one is snake_case, so queries must use this constant rather
	 * than the field name.
	 */
	public static final String COLUMN_TOTAL_SERVICE_COUNT = "total_service_count";

	/**
	 * The primary key is the "titleNo/episodeNo" string from generateKey, so one row exists per
	 * episode and saving the same pair again targets that row; set it through setId(int, int)
	 * rather than building it by hand.
	 */
	@DatabaseField(id = true)
	private String id;
	@DatabaseField(columnName = COLUMN_TITLE_NO)
	private int titleNo;
	@DatabaseField(columnName = COLUMN_EPISODE_NO)
	private int episodeNo;
	@DatabaseField(columnName = COLUMN_FILE_STATUS)
	private int fileStatus;
	/**
	 * The column name keeps the spelling "titileThumbnailUrl"; renaming it to match the field
	 * would point the mapping at a column existing tables do not have.
	 */
	@DatabaseField(columnName = "titileThumbnailUrl")
	private String titleThumbnailUrl;

	@DatabaseField
	private int episodeSeq;
	@DatabaseField
	private String episodeTitle;
	@DatabaseField
	private String genreCode;
	@DatabaseField
	private String writingAuthorName;
	@DatabaseField
	private String pictureAuthorName;
	@DatabaseField
	private String episodeThumbnailUrl;
	@DatabaseField
	private String titleName;
	@DatabaseField
	private String documentUrl;
	@DatabaseField
	private String bgmPath;
	@DatabaseField
	private String bgmDownloadUrl;
	@DatabaseField
	private String bgmPlayImageUrl;
	@DatabaseField
	private int bgmPlaySortOrder;
	@DatabaseField
	private int imageCount;
	/**
	 * Stored as text with microsecond-style precision; changing the format would stop older rows
	 * from parsing and would break ordering or comparison on this column.
	 */
	@DatabaseField(columnName = COLUMN_DOWNLOAD_DATE, dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss.SSSSSS")
	private Date downloadDate;
	/**
	 * Deletion is a flag on the row, so queries listing downloads need to filter on this column
	 * themselves.
	 */
	@DatabaseField(columnName = COLUMN_DELETED)
	private boolean deleted;
	@DatabaseField
	private String creatorNote;
	@DatabaseField
	private String viewer;

    @DatabaseField(columnName = COLUMN_CONTENT_LANGUAGE)
    private String contentLanguage;

	@DatabaseField(columnName = COLUMN_TOTAL_SERVICE_COUNT)
	private int totalServiceCount;

	/**
	 * These two columns hold raw JSON text kept as-is; the model does not parse or check it.
	 */
	@DatabaseField
	private String motionImageRuleJson;
	@DatabaseField
	private String motionSoundJson;

	/**
	 * Builds the row key, for example titleNo 95 and episodeNo 12 give "95/12"; lookups by key
	 * must use this same format or they will miss stored rows.
	 */
	public static String generateKey(int titleNo, int episodeNo) {
		return titleNo + "/" + episodeNo;
	}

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

    public String getContentLanguage() {
        return contentLanguage;
    }

    public String getCreatorNote() {
		return creatorNote;
	}

	public String getDocumentUrl() {
		return documentUrl;
	}

	public Date getDownloadDate() {
		return downloadDate;
	}

	public int getEpisodeNo() {
		return episodeNo;
	}

	public int getEpisodeSeq() {
		return episodeSeq;
	}

	public String getEpisodeThumbnailUrl() {
		return episodeThumbnailUrl;
	}

	public String getEpisodeTitle() {
		return episodeTitle;
	}

	public int getFileStatus() {
		return fileStatus;
	}

	public String getGenreCode() {
		return genreCode;
	}

	public String getId() {
		return id;
	}

	public int getImageCount() {
		return imageCount;
	}

	public String getMotionImageRuleJson() {
		return motionImageRuleJson;
	}

	public String getMotionSoundJson() {
		return motionSoundJson;
	}

	public String getPictureAuthorName() {
		return pictureAuthorName;
	}

	public String getTitleName() {
		return titleName;
	}

	public int getTitleNo() {
		return titleNo;
	}

	public String getTitleThumbnailUrl() {
		return titleThumbnailUrl;
	}

	public int getTotalServiceCount() {
		return totalServiceCount;
	}

	public String getViewer() {
		return viewer;
	}

	public String getWritingAuthorName() {
		return writingAuthorName;
	}

	public boolean isDeleted() {
		return deleted;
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

    public void setContentLanguage(String contentLanguage) {
        this.contentLanguage = contentLanguage;
    }

    public void setCreatorNote(String creatorNote) {
		this.creatorNote = creatorNote;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public void setDocumentUrl(String documentUrl) {
		this.documentUrl = documentUrl;
	}

	public void setDownloadDate(Date downloadDate) {
		this.downloadDate = downloadDate;
	}

	public void setEpisodeNo(int episodeNo) {
		this.episodeNo = episodeNo;
	}

	public void setEpisodeSeq(int episodeSeq) {
		this.episodeSeq = episodeSeq;
	}

	public void setEpisodeThumbnailUrl(String episodeThumbnailUrl) {
		this.episodeThumbnailUrl = episodeThumbnailUrl;
	}

	public void setEpisodeTitle(String episodeTitle) {
		this.episodeTitle = episodeTitle;
	}

	public void setFileStatus(int fileStatus) {
		this.fileStatus = fileStatus;
	}

	public void setGenreCode(String genreCode) {
		this.genreCode = genreCode;
	}

	/**
	 * The id is derived from the two numbers passed here, not from the titleNo and episodeNo
	 * fields, so callers should pass the same values they store in those fields.
	 */
	public void setId(int titleNo, int episodeNo) {
		this.id = generateKey(titleNo, episodeNo);
	}

	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}

	public void setMotionImageRuleJson(String motionImageRuleJson) {
		this.motionImageRuleJson = motionImageRuleJson;
	}

	public void setMotionSoundJson(String motionSoundJson) {
		this.motionSoundJson = motionSoundJson;
	}

	public void setPictureAuthorName(String pictureAuthorName) {
		this.pictureAuthorName = pictureAuthorName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	public void setTitleNo(int titleNo) {
		this.titleNo = titleNo;
	}

	public void setTitleThumbnailUrl(String titleThumbnailUrl) {
		this.titleThumbnailUrl = titleThumbnailUrl;
	}

	public void setTotalServiceCount(int totalServiceCount) {
		this.totalServiceCount = totalServiceCount;
	}

	public void setViewer(String viewer) {
		this.viewer = viewer;
	}

	public void setWritingAuthorName(String writingAuthorName) {
		this.writingAuthorName = writingAuthorName;
	}
}
