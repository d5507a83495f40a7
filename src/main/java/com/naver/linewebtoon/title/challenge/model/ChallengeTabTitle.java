package com.naver.linewebtoon.title.challenge.model;

import android.text.Html;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.naver.linewebtoon.common.util.DateConverter;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 챌린지 탭 타이틀
 */
@DatabaseTable(tableName = "temp_challenge_tab_title")
public class ChallengeTabTitle {

    public static final String COLUMN_GENRE = "displayGenre";

    /**
     * Serialized as one blob column, so the array can't be queried by element and a changed
     * element type breaks rows already stored.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private String[] badgeList;
    @DatabaseField
    private String badgeType;
    @DatabaseField
    private String displayGenre; // 장르 명
    @DatabaseField
    private Long favoriteCount; // 구독자 수
    @DatabaseField
    private String genreColor; // 장르 색 코드
    /**
     * Stored as the formatted text from DateConverter, not a Date, so the column keeps whatever
     * format formatDate writes and parseDate must read it back.
     */
    @DatabaseField
    private String lastEpisodeRegisterYmdt; // 최신 에피소드 등록일시
    @DatabaseField
    private long likeitCount; // 라이킷 수
    @DatabaseField
    private String representGenre; // 대표 장르
    @DatabaseField
    private String thumbnail; // 썸네일 url
    @DatabaseField
    private String title; // 작품 제목
    @DatabaseField
    private int titleNo; //챌린지 titleNo
    @DatabaseField
    private String tournamentRoundType;
    /**
     * Defaults to -1 when the server sends no linked webtoon, so callers should treat -1 as "not
     * linked" rather than as a title number.
     */
    @DatabaseField
    private int webtoonTitleNo = -1; //연동 시 웹툰 titleNo

    public String[] getBadgeList() {
        return badgeList;
    }

    public String getBadgeType() {
        return badgeType;
    }

    public String getDisplayGenre() {
        return displayGenre;
    }

    public Long getFavoriteCount() {
        return favoriteCount;
    }

    public String getGenreColor() {
        return genreColor;
    }

    public Date getLastEpisodeRegisterYmdt() {
        return DateConverter.parseDate(lastEpisodeRegisterYmdt);
    }

    public long getLikeitCount() {
        return likeitCount;
    }

    public String getRepresentGenre() {
        return representGenre;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public String getTournamentRoundType() {
        return tournamentRoundType;
    }

    public int getWebtoonTitleNo() {
        return webtoonTitleNo;
    }

    /**
     * True only when the latest episode was registered less than 24 hours before the device
     * clock's current time; a missing or unparsable date gives false.
     */
    public boolean isUpdated() {
        Date date = getLastEpisodeRegisterYmdt();
        if (date == null) {
            return false;
        }

        // A future date gives a negative difference, which also counts as updated.
        return (System.currentTimeMillis() - date.getTime() < TimeUnit.DAYS.toMillis(1));
    }

    public void setBadgeList(String[] badgeList) {
        this.badgeList = badgeList;
    }

    public void setBadgeType(String badgeType) {
        this.badgeType = badgeType;
    }

    public void setDisplayGenre(String displayGenre) {
        this.displayGenre = displayGenre;
    }

    public void setFavoriteCount(Long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setGenreColor(String genreColor) {
        this.genreColor = genreColor;
    }

    public void setLastEpisodeRegisterYmdt(Date date) {
        this.lastEpisodeRegisterYmdt = DateConverter.formatDate(date);
    }

    public void setLikeitCount(long likeitCount) {
        this.likeitCount = likeitCount;
    }

    public void setRepresentGenre(String representGenre) {
        this.representGenre = representGenre;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Decodes HTML entities and strips tags before storing, e.g. "Tom &amp; Jerry" becomes "Tom &
     * Jerry"; a null title is not guarded here.
     */
    public void setTitle(String title) {
        this.title = Html.fromHtml(title).toString();
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public void setTournamentRoundType(String tournamentRoundType) {
        this.tournamentRoundType = tournamentRoundType;
    }

    public void setWebtoonTitleNo(int webtoonTitleNo) {
        this.webtoonTitleNo = webtoonTitleNo;
    }
}
