package com.naver.linewebtoon.cardhome.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.episode.viewer.model.ExtraFeature;

import java.util.List;

@DatabaseTable(tableName = "card_home_episode")
public class CardHomeEpisode {

    /**
     * A no-argument constructor is kept because ORMLite creates rows through it when reading the
     * table.
     */
    public CardHomeEpisode() {
    }

    /**
     * 作品ID
     */
    @DatabaseField
    private int titleNo;

    /**
     * 作品标题
     */
    @DatabaseField
    private String title;

    /**
     * 作品类型
     */
    private int titleType;

    /**
     * 作品更新信息
     */
    private String updateKey;

    /**
     * 作品连载更新信息
     */
    private String updateKeyChnStr;

    /**
     * 画师名
     */
    @DatabaseField
    private String pictureAuthorName;
    /**
     * 文案作者名
     */
    @DatabaseField
    private String writingAuthorName;

    /**
     * 作品主分类
     */

	@DatabaseField
    private String representGenre;

    /**
     * Not a database column, so it is null for rows read back from storage.
     */
    private String viewer;

    private String readerGender;
    /**
     * 作品子分类
     */
    private String[] subGenre;
    /**
     * 图标名
     */
    private List<String> iconArray;
    /**
     * 作品连载状态
     */
    @DatabaseField
    private String restTerminationStatus;

	/**
	 * Stored as a long column, so values beyond int range survive a save and reload.
	 */
	@DatabaseField
    private long mana;

    /**
     * 是否是新作品
     */
	@DatabaseField
    private boolean newTitle;
    /**
     * 连载星期
     */
    @DatabaseField(columnName = COLUMN_WEEKDAY)
    private String weekDay;
    /**
     * 作品的服务集数
     */
    private int totalServiceEpisodeCount;

    private String waitForFreeText;

    private String garreVioWeekTopLabel;

    /**
     * 作品的摘要
     */
    private String shortSynopsis;


	/**
	 * Stored as long, like mana, so large like counts are not truncated.
	 */
	@DatabaseField
    private long likeitCount;

    /**
     * The like and subscribe flags are not columns; they reset to false whenever rows are loaded
     * from the database.
     */
    private boolean didLike;
    private boolean didSubscribe;

    /**
     * 小图
     */
	@DatabaseField
    private String thumbnailMobile;

    /**
     * 大图
     */
    private String thumbnailImageUrl;

    /**
     * app 大图
     */
	@DatabaseField
    private String thumbnailAppBigImageUrl;

    /**
     * 作品最后连载话的更新时间,毫秒
     */
	@DatabaseField
    private long lastEpisodeRegisterYmdt;

    /**
     * 是否是挑战作品
     */
	@DatabaseField
    private boolean bChallenge;

    /**
     * 最后一话的编号
     */
    @DatabaseField
    private int episodeNo;

    /**
     * 最后一话排序号
     */
    @DatabaseField
    private int episodeSeq;

    /**
     * 最后一话的标题
     */
    @DatabaseField
    private String episodeTitle;

    /**
     * Not persisted, and returned unchanged by its getter, so it may be null.
     */
    private String youthModeYn;

    /**
     * Not persisted; getExtraFeature returns null for rows loaded from the table.
     */
    private ExtraFeature extraFeature;

    public int getEpisodeNo() {
        return episodeNo;
    }

    public int getEpisodeSeq() {
        return episodeSeq;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public ExtraFeature getExtraFeature() {
        return extraFeature;
    }

    public List<String> getIconArray() {
        return iconArray;
    }

    public long getLastEpisodeRegisterYmdt() {
        return lastEpisodeRegisterYmdt;
    }

    public long getLikeitCount() {
        return likeitCount;
    }

    public long getMana() {
        return mana;
    }

    public String getGarreVioWeekTopLabel() {
        return garreVioWeekTopLabel;
    }

    public String getPictureAuthorName() {
        return pictureAuthorName;
    }

    public String getReaderGender() {
        return readerGender;
    }

    public String getRepresentGenre() {
        return representGenre;
    }

    public String getRestTerminationStatus() {
        return restTerminationStatus;
    }

    public String getShortSynopsis() {
        return shortSynopsis;
    }

    public String[] getSubGenre() {
        return subGenre;
    }

    public String getThumbnailAppBigImageUrl() {
        return thumbnailAppBigImageUrl;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public String getThumbnailMobile() {
        return thumbnailMobile;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public int getTitleType() {
        return titleType;
    }

    public int getTotalServiceEpisodeCount() {
        return totalServiceEpisodeCount;
    }

    /**
     * Never returns null: a missing key comes back as an empty string, so callers can compare or
     * concatenate without a null check.
     */
    public String getUpdateKey() {
        return updateKey == null ? "" : updateKey;
    }

    public String getUpdateKeyChnStr() {
        return updateKeyChnStr;
    }

    public String getViewer() {
        return viewer;
    }

    public String getWaitForFreeText() {
        return waitForFreeText;
    }

    /**
     * Stored under the column named by COLUMN_WEEKDAY, so queries should use that constant and not
     * the field name.
     */
    public String getWeekDay() {
        return weekDay;
    }

    public String getWritingAuthorName() {
        return writingAuthorName;
    }

    public String getYouthModeYn() {
        return youthModeYn;
    }

    public boolean isDidLike() {
        return didLike;
    }

    public boolean isDidSubscribe() {
        return didSubscribe;
    }

    public boolean isNewTitle() {
        return newTitle;
    }

    public boolean isbChallenge() {
        return bChallenge;
    }

    public void setDidLike(boolean didLike) {
        this.didLike = didLike;
    }

    public void setDidSubscribe(boolean didSubscribe) {
        this.didSubscribe = didSubscribe;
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

    public void setExtraFeature(ExtraFeature extraFeature) {
        this.extraFeature = extraFeature;
    }

    public void setIconArray(List<String> iconArray) {
        this.iconArray = iconArray;
    }

    public void setLastEpisodeRegisterYmdt(long lastEpisodeRegisterYmdt) {
        this.lastEpisodeRegisterYmdt = lastEpisodeRegisterYmdt;
    }

    public void setLikeitCount(long likeitCount) {
        this.likeitCount = likeitCount;
    }

    public void setMana(long mana) {
        this.mana = mana;
    }

    public void setGarreVioWeekTopLabel(String garreVioWeekTopLabel) {
        this.garreVioWeekTopLabel = garreVioWeekTopLabel;
    }

    public void setNewTitle(boolean newTitle) {
        this.newTitle = newTitle;
    }

    public void setPictureAuthorName(String pictureAuthorName) {
        this.pictureAuthorName = pictureAuthorName;
    }

    public void setReaderGender(String readerGender) {
        this.readerGender = readerGender;
    }

    public void setRepresentGenre(String representGenre) {
        this.representGenre = representGenre;
    }

    public void setRestTerminationStatus(String restTerminationStatus) {
        this.restTerminationStatus = restTerminationStatus;
    }

    public void setShortSynopsis(String shortSynopsis) {
        this.shortSynopsis = shortSynopsis;
    }

    public void setSubGenre(String[] subGenre) {
        this.subGenre = subGenre;
    }

    /**
     * The URL is passed through ImageUrlUtils.format before it is kept, so the getter returns the
     * formatted value, not the raw input.
     */
    public void setThumbnailAppBigImageUrl(String url) {
        this.thumbnailAppBigImageUrl = ImageUrlUtils.format(url);
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public void setThumbnailMobile(String thumbnailMobile) {
        this.thumbnailMobile = thumbnailMobile;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setTotalServiceEpisodeCount(int totalServiceEpisodeCount) {
        this.totalServiceEpisodeCount = totalServiceEpisodeCount;
    }

    public void setUpdateKey(String updateKey) {
        this.updateKey = updateKey;
    }

    public void setUpdateKeyChnStr(String updateKeyChnStr) {
        this.updateKeyChnStr = updateKeyChnStr;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }

    public void setWaitForFreeText(String waitForFreeText) {
        this.waitForFreeText = waitForFreeText;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public void setWritingAuthorName(String writingAuthorName) {
        this.writingAuthorName = writingAuthorName;
    }

    public void setYouthModeYn(String youthModeYn) {
        this.youthModeYn = youthModeYn;
    }

    public void setbChallenge(boolean bChallenge) {
        this.bChallenge = bChallenge;
    }

    /**
     * Column name for weekDay; changing it renames the stored column, so existing tables would no
     * longer match.
     */
    public static final String COLUMN_WEEKDAY = "weekDay";
}
