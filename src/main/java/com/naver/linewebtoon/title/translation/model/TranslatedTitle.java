package com.naver.linewebtoon.title.translation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.naver.linewebtoon.common.util.DateUtils;
import com.naver.linewebtoon.title.model.Title;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Title listing entry for a fan translation. Several inherited properties are bound to different
 * JSON keys through the constants below.
 */
public class TranslatedTitle extends Title {

    public static final String PROPERTY_REPRESENT_TITLE = "representTitle";
    public static final String PROPERTY_THUMBNAIL = "thumbnailMobileUrl";
    public static final String PROPERTY_WRITING_AUTHOR = "writeAuthorName";
    public static final String UPDATE_TIME = "updateYmdt";

    public static final Parcelable.Creator<TranslatedTitle> CREATOR = new Parcelable.Creator<TranslatedTitle>() {
        @Override
        public TranslatedTitle createFromParcel(Parcel in) {
            return new TranslatedTitle(in);
        }

        @Override
        public TranslatedTitle[] newArray(int size) {
            return new TranslatedTitle[size];
        }
    };

    private String languageCode;
    private String languageName;

    /**
     * The JSON key "updateYmdt" fills this field directly. When it is missing the field stays
     * null, and both isUpdated and writeToParcel then fail.
     */
    @JsonProperty(UPDATE_TIME)
    private Date updateTime;

    private boolean ageGradeNotice;

    private String teamName;
    private int teamVersion;
    private int translatorCount;

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTeamVersion() {
        return teamVersion;
    }

    /**
     * The annotation here is a setter annotation on a getter. Jackson treats it as naming the
     * property "thumbnailMobileUrl", the same key the setter uses.
     */
    @Override
    @JsonSetter(PROPERTY_THUMBNAIL)
    public String getThumbnail() {
        return super.getThumbnail();
    }

    @Override
    @JsonGetter(PROPERTY_REPRESENT_TITLE)
    public String getTitleName() {
        return super.getTitleName();
    }

    public int getTranslatorCount() {
        return translatorCount;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * As with getThumbnail, this binds the author name to "writeAuthorName" for both directions.
     */
    @Override
    @JsonSetter(PROPERTY_WRITING_AUTHOR)
    public String getWritingAuthorName() {
        return super.getWritingAuthorName();
    }

    public boolean isAgeGradeNotice() {
        return ageGradeNotice;
    }

    /**
     * True once updateTime is more than one day in the past, as far as DateUtils.isWithin treats
     * the window. Requires a non-null updateTime.
     */
    public boolean isUpdated() {
        return !DateUtils.isWithin(updateTime.getTime(), 1, TimeUnit.DAYS);
    }

    public void setAgeGradeNotice(boolean ageGradeNotice) {
        this.ageGradeNotice = ageGradeNotice;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamVersion(int teamVersion) {
        this.teamVersion = teamVersion;
    }

    @Override
    @JsonSetter(PROPERTY_THUMBNAIL)
    public void setThumbnail(String thumbnail) {
        super.setThumbnail(thumbnail);
    }

    @Override
    @JsonSetter(PROPERTY_REPRESENT_TITLE)
    public void setTitleName(String titleName) {
        super.setTitleName(titleName);
    }

    public void setTranslatorCount(int translatorCount) {
        this.translatorCount = translatorCount;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    @JsonSetter(PROPERTY_WRITING_AUTHOR)
    public void setWritingAuthorName(String writingAuthorName) {
        super.setWritingAuthorName(writingAuthorName);
    }

    public TranslatedTitle() {
    }

    /**
     * Writes parent fields first, then these in the fixed order that the Parcel constructor reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(languageCode);
        dest.writeString(languageName);
        dest.writeString(teamName);
        dest.writeInt(teamVersion);
        dest.writeInt(translatorCount);
        // The date travels as epoch milliseconds. A null updateTime throws here.
        dest.writeLong(updateTime.getTime());
        // The boolean is stored as 1 or 0 because it is written as an int.
        dest.writeInt(ageGradeNotice ? 1 : 0);
    }

    /**
     * The read order must match writeToParcel exactly. The date is rebuilt from the stored
     * milliseconds.
     */
    public TranslatedTitle(Parcel dest) {
        super(dest);

        languageCode = dest.readString();
        languageName = dest.readString();
        teamName = dest.readString();
        teamVersion = dest.readInt();
        translatorCount = dest.readInt();
        updateTime = new Date(dest.readLong());
        ageGradeNotice = dest.readInt() == 1;
    }
}
