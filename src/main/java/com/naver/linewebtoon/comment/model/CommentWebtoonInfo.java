package com.naver.linewebtoon.comment.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import app.session.AppPreferences;

/**
 * Title and episode info for the comment screens. Instances are passed between components as a
 * Parcelable.
 */
public class CommentWebtoonInfo implements Parcelable {

    /**
     * 작품 서비스 상태
     */
    public static final String TITLE_SERVICE_ON = "SERVICE";

    /**
     * 회차 서비스 On 상태
     */
    public static final String EPISODE_SERVICE_ON = "SERVICE";

    /**
     * 회차 서비스 예약 상태
     */
    public static final String EPISODE_SERVICE_STANDBY = "STANDBY";

    /**
     * 작품 번호
     */
    private int titleNo;

    /**
     * 작품 언어
     */
    private String language;

    private String languageCode;
    /**
     * 글 작가
     */
    private String writingAuthorName;

    /**
     * 그림 작가
     */
    private String pictureAuthorName;

    /**
     * 대표 장르
     */
    private String representGenre;

    /**
     * 작품 제목
     */
    private String title;

    private String titleGroupName;

    /**
     * 작품 썸네일 주소
     */
    private String thumbnailMobile;

    /**
     * 작품의 태블릿용 썸네일 주소
     */
    private String thumbnailIpad;

    /**
     * 새작품 여부
     */
    private boolean newTitle;

    /**
     * 인기작품 여부
     */
    private boolean hotTitle;

    /**
     * 최신 회차 등록일시
     */
    private long lastEpisodeRegisterYmdt;

    /**
     * 잠시 쉽니다 정보
     */
    private String restTerminationStatus;

    /**
     * 웹툰타입
     */
    private String webtoonType;

    /**
     * 회차 번호
     */
    private int episodeNo;

    /**
     * 회차별 순번
     */
    private int episodeSeq;

    /**
     * 회차 제목
     */
    private String episodeTitle;

    /**
     * 좋아요 수
     */
    private int likeitCount;

    /**
     * 도전 만화 여부
     */
    private boolean bChallenge;

    /**
     * 웹툰 버젼 팀
     */
    private int teamVersion;

    /**
     * SEO 용 회차 제목
     */
    private String episodeTitleForSeo;

    /**
     * 대표 장르 코드
     */
    private String representGenreSeoCode;

    /**
     * SEO 용 작품 이름
     */
    private String titleForSeo;

    /**
     * 노출 대상 정보
     */
    private String viewer;

    /**
     * 작품의 노출 상태. SERVICE (서비스 ON)
     */
    private String titleServiceStatus;

    /**
     * 회차 서비스 상태 SERVICE (서비스 On) STANDBY(오픈예약)
     */
    private String episodeServiceStatus;

    /**
     * 우선회원 오픈 여부
     */
    @JsonProperty("isPriority")
    @SerializedName("isPriority")
    private boolean priority;

    /**
     * True when both the title and the episode are in SERVICE. It is also true for a STANDBY
     * episode that is priority-open and whose language code equals the current content language.
     * In that STANDBY branch the title status is not checked.
     */
    public static boolean isAvailable(CommentWebtoonInfo webtoonInfo) {
        if (null == webtoonInfo) {
            return false;
        }
        if ((TextUtils.equals(webtoonInfo.getTitleServiceStatus(), TITLE_SERVICE_ON)
                && TextUtils.equals(webtoonInfo.getEpisodeServiceStatus(),
                EPISODE_SERVICE_ON))
                || (TextUtils.equals(webtoonInfo.getEpisodeServiceStatus(),
                EPISODE_SERVICE_STANDBY)&& webtoonInfo.isPriority() && TextUtils.equals(
                webtoonInfo.getLanguageCode(),AppPreferences.getInstance().getContentLanguage().getLanguage()))) {
            return true;
        }
        return false;
    }

    /**
     * Unlike isAvailable, the language code must always match the current content language. A
     * STANDBY priority episode also needs its title in SERVICE.
     */
    public static boolean isEspisodeValid(CommentWebtoonInfo episodeInfo) {
        if (episodeInfo == null) {
            return false;
        }
        // A null language code never matches a non-null content language, so the method returns
        // false here.
        if (!TextUtils.equals(episodeInfo.getLanguageCode(), AppPreferences.getInstance().getContentLanguage().getLanguage())) {
            return false;
        }
        if ((TextUtils.equals(episodeInfo.getTitleServiceStatus(), TITLE_SERVICE_ON)
                && TextUtils.equals(episodeInfo.getEpisodeServiceStatus(),
                EPISODE_SERVICE_ON))
                || (TextUtils.equals(episodeInfo.getTitleServiceStatus(), TITLE_SERVICE_ON)
                && TextUtils.equals(episodeInfo.getEpisodeServiceStatus(),
                EPISODE_SERVICE_STANDBY) && episodeInfo.isPriority())) {
            return true;
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order must match the Parcel constructor exactly. Adding, removing or
        // reordering a field in one place without the other corrupts every later read.
        dest.writeInt(this.titleNo);
        dest.writeString(this.language);
        dest.writeString(this.languageCode);
        dest.writeString(this.writingAuthorName);
        dest.writeString(this.pictureAuthorName);
        dest.writeString(this.representGenre);
        dest.writeString(this.title);
        dest.writeString(this.titleGroupName);
        dest.writeString(this.thumbnailMobile);
        dest.writeString(this.thumbnailIpad);
        // Booleans are written as one byte, 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte(this.newTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hotTitle ? (byte) 1 : (byte) 0);
        dest.writeLong(this.lastEpisodeRegisterYmdt);
        dest.writeString(this.restTerminationStatus);
        dest.writeString(this.webtoonType);
        dest.writeInt(this.episodeNo);
        dest.writeInt(this.episodeSeq);
        dest.writeString(this.episodeTitle);
        dest.writeInt(this.likeitCount);
        dest.writeByte(this.bChallenge ? (byte) 1 : (byte) 0);
        dest.writeInt(this.teamVersion);
        dest.writeString(this.episodeTitleForSeo);
        dest.writeString(this.representGenreSeoCode);
        dest.writeString(this.titleForSeo);
        dest.writeString(this.viewer);
        dest.writeString(this.titleServiceStatus);
        dest.writeString(this.episodeServiceStatus);
        dest.writeByte(this.priority ? (byte) 1 : (byte) 0);
    }

    public CommentWebtoonInfo() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected CommentWebtoonInfo(Parcel in) {
        this.titleNo = in.readInt();
        this.language = in.readString();
        this.languageCode = in.readString();
        this.writingAuthorName = in.readString();
        this.pictureAuthorName = in.readString();
        this.representGenre = in.readString();
        this.title = in.readString();
        this.titleGroupName = in.readString();
        this.thumbnailMobile = in.readString();
        this.thumbnailIpad = in.readString();
        this.newTitle = in.readByte() != 0;
        this.hotTitle = in.readByte() != 0;
        this.lastEpisodeRegisterYmdt = in.readLong();
        this.restTerminationStatus = in.readString();
        this.webtoonType = in.readString();
        this.episodeNo = in.readInt();
        this.episodeSeq = in.readInt();
        this.episodeTitle = in.readString();
        this.likeitCount = in.readInt();
        this.bChallenge = in.readByte() != 0;
        this.teamVersion = in.readInt();
        this.episodeTitleForSeo = in.readString();
        this.representGenreSeoCode = in.readString();
        this.titleForSeo = in.readString();
        this.viewer = in.readString();
        this.titleServiceStatus = in.readString();
        this.episodeServiceStatus = in.readString();
        this.priority = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentWebtoonInfo> CREATOR = new Creator<CommentWebtoonInfo>() {
        @Override
        public CommentWebtoonInfo createFromParcel(Parcel source) {
            return new CommentWebtoonInfo(source);
        }

        @Override
        public CommentWebtoonInfo[] newArray(int size) {
            return new CommentWebtoonInfo[size];
        }
    };

    public int getEpisodeNo() {
        return episodeNo;
    }

    public int getEpisodeSeq() {
        return episodeSeq;
    }

    public String getEpisodeServiceStatus() {
        return episodeServiceStatus;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getEpisodeTitleForSeo() {
        return episodeTitleForSeo;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public long getLastEpisodeRegisterYmdt() {
        return lastEpisodeRegisterYmdt;
    }

    public int getLikeitCount() {
        return likeitCount;
    }

    public String getPictureAuthorName() {
        return pictureAuthorName;
    }

    public String getRepresentGenre() {
        return representGenre;
    }

    public String getRepresentGenreSeoCode() {
        return representGenreSeoCode;
    }

    public String getRestTerminationStatus() {
        return restTerminationStatus;
    }

    public int getTeamVersion() {
        return teamVersion;
    }

    public String getThumbnailIpad() {
        return thumbnailIpad;
    }

    public String getThumbnailMobile() {
        return thumbnailMobile;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleForSeo() {
        return titleForSeo;
    }

    public String getTitleGroupName() {
        return titleGroupName;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public String getTitleServiceStatus() {
        return titleServiceStatus;
    }

    public String getViewer() {
        return viewer;
    }

    public String getWebtoonType() {
        return webtoonType;
    }

    public String getWritingAuthorName() {
        return writingAuthorName;
    }

    public boolean isHotTitle() {
        return hotTitle;
    }

    public boolean isNewTitle() {
        return newTitle;
    }

    public boolean isPriority() {
        return priority;
    }

    public boolean isbChallenge() {
        return bChallenge;
    }

    public void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public void setEpisodeSeq(int episodeSeq) {
        this.episodeSeq = episodeSeq;
    }

    public void setEpisodeServiceStatus(String episodeServiceStatus) {
        this.episodeServiceStatus = episodeServiceStatus;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public void setEpisodeTitleForSeo(String episodeTitleForSeo) {
        this.episodeTitleForSeo = episodeTitleForSeo;
    }

    public void setHotTitle(boolean hotTitle) {
        this.hotTitle = hotTitle;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLastEpisodeRegisterYmdt(long lastEpisodeRegisterYmdt) {
        this.lastEpisodeRegisterYmdt = lastEpisodeRegisterYmdt;
    }

    public void setLikeitCount(int likeitCount) {
        this.likeitCount = likeitCount;
    }

    public void setNewTitle(boolean newTitle) {
        this.newTitle = newTitle;
    }

    public void setPictureAuthorName(String pictureAuthorName) {
        this.pictureAuthorName = pictureAuthorName;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }

    public void setRepresentGenre(String representGenre) {
        this.representGenre = representGenre;
    }

    public void setRepresentGenreSeoCode(String representGenreSeoCode) {
        this.representGenreSeoCode = representGenreSeoCode;
    }

    public void setRestTerminationStatus(String restTerminationStatus) {
        this.restTerminationStatus = restTerminationStatus;
    }

    public void setTeamVersion(int teamVersion) {
        this.teamVersion = teamVersion;
    }

    public void setThumbnailIpad(String thumbnailIpad) {
        this.thumbnailIpad = thumbnailIpad;
    }

    public void setThumbnailMobile(String thumbnailMobile) {
        this.thumbnailMobile = thumbnailMobile;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleForSeo(String titleForSeo) {
        this.titleForSeo = titleForSeo;
    }

    public void setTitleGroupName(String titleGroupName) {
        this.titleGroupName = titleGroupName;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public void setTitleServiceStatus(String titleServiceStatus) {
        this.titleServiceStatus = titleServiceStatus;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }

    public void setWebtoonType(String webtoonType) {
        this.webtoonType = webtoonType;
    }

    public void setWritingAuthorName(String writingAuthorName) {
        this.writingAuthorName = writingAuthorName;
    }

    public void setbChallenge(boolean bChallenge) {
        this.bChallenge = bChallenge;
    }

    /**
     * Maps string keys to the info objects. The key format is decided by the server response.
     */
    public static class CommentTitleEpisodeInfoResult {
        @JsonProperty("commentTitleEpisodeInfo")
        @SerializedName("commentTitleEpisodeInfo")
        HashMap<String, CommentWebtoonInfo> commentTitleEpisodeInfo;

        public HashMap<String, CommentWebtoonInfo> getCommentTitleEpisodeInfo() {
            return commentTitleEpisodeInfo;
        }

        public void setCommentTitleEpisodeInfo(HashMap<String, CommentWebtoonInfo> commentTitleEpisodeInfo) {
            this.commentTitleEpisodeInfo = commentTitleEpisodeInfo;
        }
    }
}
