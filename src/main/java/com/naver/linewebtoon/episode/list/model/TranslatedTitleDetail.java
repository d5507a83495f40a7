package com.naver.linewebtoon.episode.list.model;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.naver.linewebtoon.title.translation.model.TranslatedTitle;

/**
 * 翻译开放的作品和语言信息
 */
public class TranslatedTitleDetail extends TranslatedTitle {
    /**
     * Title detail for a translated work, adding episode counts, background, colour and language
     * name to TranslatedTitle.
     */
    @JsonProperty("completedTranslateEpisodeCount")
    private int translatedCount;//完成翻译章节的数量
    private int totalEpisodeCount;//作品总的章节数量

    /**
     * The JSON key backgroundMobileUrl is stored in backgroundImage.
     */
    @JsonProperty("backgroundMobileUrl")
    private String backgroundImage;
    private int firstEpisodeNo;
    private String languageName;
    private String areaColorCode;
    /**
     * theme is neither written to nor read from the Parcel, so it is lost after parcelling.
     */
    private String theme;

    public TranslatedTitleDetail() {
    }

    public String getAreaColorCode() {
        return areaColorCode;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public int getFirstEpisodeNo() {
        return firstEpisodeNo;
    }

    @Override
    public String getLanguageName() {
        return languageName;
    }

    public String getTheme() {
        return theme;
    }

    public int getTotalEpisodeCount() {
        return totalEpisodeCount;
    }

    public int getTranslatedCount() {
        return translatedCount;
    }

    /**
     * Maps the parent's writing author name to the JSON key writeAuthorName for both reading and
     * writing.
     */
    @Override
    @JsonGetter("writeAuthorName")
    public String getWritingAuthorName() {
        return super.getWritingAuthorName();
    }

    public void setAreaColorCode(String areaColorCode) {
        this.areaColorCode = areaColorCode;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setFirstEpisodeNo(int firstEpisodeNo) {
        this.firstEpisodeNo = firstEpisodeNo;
    }

    /**
     * Overridden to keep the language name in this subclass's own field instead of the parent's.
     */
    @Override
    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTotalEpisodeCount(int totalEpisodeCount) {
        this.totalEpisodeCount = totalEpisodeCount;
    }

    public void setTranslatedCount(int translatedCount) {
        this.translatedCount = translatedCount;
    }

    @Override
    @JsonSetter("writeAuthorName")
    public void setWritingAuthorName(String writingAuthorName) {
        super.setWritingAuthorName(writingAuthorName);
    }

    /**
     * The parent's fields are written first, then these six in a fixed order that the Parcel
     * constructor must read back identically.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(translatedCount);
        parcel.writeInt(totalEpisodeCount);
        parcel.writeString(backgroundImage);
        parcel.writeInt(firstEpisodeNo);
        parcel.writeString(languageName);
        parcel.writeString(areaColorCode);
    }

    /**
     * Reads the parent's fields through the Parcel-aware super constructor, then this class's
     * fields in the order written by writeToParcel.
     */
    public TranslatedTitleDetail(Parcel in) {
        super(in);
        translatedCount = in.readInt();
        totalEpisodeCount = in.readInt();
        backgroundImage = in.readString();
        firstEpisodeNo = in.readInt();
        languageName = in.readString();
        areaColorCode = in.readString();
    }
}
