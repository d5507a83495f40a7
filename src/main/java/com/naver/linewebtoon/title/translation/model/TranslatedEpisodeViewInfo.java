package com.naver.linewebtoon.title.translation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Episode viewer data for a fan-translated episode, read from JSON and passed between components
 * as a Parcelable.
 */
public class TranslatedEpisodeViewInfo extends EpisodeViewInfo<TranslatedImageInfo> {

    /**
     * Rebuilds instances through the Parcel constructor, so the read order there must stay equal
     * to the write order in writeToParcel.
     */
    public static final Parcelable.Creator<TranslatedEpisodeViewInfo> CREATOR = new Parcelable.Creator<TranslatedEpisodeViewInfo>() {
        @Override
        public TranslatedEpisodeViewInfo createFromParcel(Parcel parcel) {
            return new TranslatedEpisodeViewInfo(parcel);
        }

        @Override
        public TranslatedEpisodeViewInfo[] newArray(int size) {
            return new TranslatedEpisodeViewInfo[size];
        }
    };

    private String languageCode;
    private int teamVersion;
    private String teamName;
    private String teamProfileLinkUrl;
    private String translateLinkUrl;
    private String likeItContentId;

    private int webtoonNo;

    private int translatorCount;
    private List<Translator> translators;

    private String cboxTicketId;
    private String cboxObjectId;

    private boolean translateCompleted;

    public static final String IMAGE_COUNT = "imageCount";

    public String getCboxObjectId() {
        return cboxObjectId;
    }

    public String getCboxTicketId() {
        return cboxTicketId;
    }

    /**
     * Binds the inherited image count to the JSON key "imageCount" instead of the name derived
     * from the getter.
     */
    @Override
    @JsonGetter(IMAGE_COUNT)
    public int getCount() {
        return super.getCount();
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLikeItContentId() {
        return likeItContentId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamProfileLinkUrl() {
        return teamProfileLinkUrl;
    }

    public int getTeamVersion() {
        return teamVersion;
    }

    public String getTranslateLinkUrl() {
        return translateLinkUrl;
    }

    public int getTranslatorCount() {
        return translatorCount;
    }

    public List<Translator> getTranslators() {
        return translators;
    }

    public int getWebtoonNo() {
        return webtoonNo;
    }

    public static String getImageCount() {
        return IMAGE_COUNT;
    }

    public boolean isTranslateCompleted() {
        return translateCompleted;
    }

    public void setCboxObjectId(String cboxObjectId) {
        this.cboxObjectId = cboxObjectId;
    }

    public void setCboxTicketId(String cboxTicketId) {
        this.cboxTicketId = cboxTicketId;
    }

    /**
     * Pairs with getCount so the same "imageCount" key is used both when reading and when writing
     * JSON.
     */
    @Override
    @JsonSetter(IMAGE_COUNT)
    public void setCount(int count) {
        super.setCount(count);
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLikeItContentId(String likeItContentId) {
        this.likeItContentId = likeItContentId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamProfileLinkUrl(String teamProfileLinkUrl) {
        this.teamProfileLinkUrl = teamProfileLinkUrl;
    }

    public void setTeamVersion(int teamVersion) {
        this.teamVersion = teamVersion;
    }

    public void setTranslateCompleted(boolean translateCompleted) {
        this.translateCompleted = translateCompleted;
    }

    public void setTranslateLinkUrl(String translateLinkUrl) {
        this.translateLinkUrl = translateLinkUrl;
    }

    public void setTranslatorCount(int translatorCount) {
        this.translatorCount = translatorCount;
    }

    public void setTranslators(List<Translator> translators) {
        this.translators = translators;
    }

    public void setWebtoonNo(int webtoonNo) {
        this.webtoonNo = webtoonNo;
    }

    public TranslatedEpisodeViewInfo() {
    }

    /**
     * The parent fields are written first, then these in a fixed order. Any field added, removed
     * or reordered here must be changed the same way in the Parcel constructor, or every later
     * value is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(languageCode);
        dest.writeInt(teamVersion);
        dest.writeInt(webtoonNo);
        dest.writeString(teamName);
        dest.writeString(teamProfileLinkUrl);
        dest.writeString(translateLinkUrl);
        dest.writeString(likeItContentId);
        dest.writeInt(translatorCount);
        dest.writeString(cboxTicketId);
        dest.writeString(cboxObjectId);
        // Parcel has no boolean writer in this code, so the flag is stored as 1 or 0.
        dest.writeInt(translateCompleted ? 1 : 0);
        // The translator list is written last. A null list is allowed here and is read back as an
        // empty list.
        dest.writeTypedList(translators);
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them, after the parent has
     * consumed its own share.
     */
    public TranslatedEpisodeViewInfo(Parcel dest) {
        super(dest);
        languageCode = dest.readString();
        teamVersion = dest.readInt();
        webtoonNo = dest.readInt();
        teamName = dest.readString();
        teamProfileLinkUrl = dest.readString();
        translateLinkUrl = dest.readString();
        likeItContentId = dest.readString();
        translatorCount = dest.readInt();
        cboxTicketId = dest.readString();
        cboxObjectId = dest.readString();
        // Any value other than 1 reads back as false.
        translateCompleted = dest.readInt() == 1;

        // The list must exist before readTypedList fills it. This means translators is never null
        // after unparcelling, even if it was null before.
        translators = new ArrayList<Translator>();
        dest.readTypedList(translators, Translator.CREATOR);
    }
}
