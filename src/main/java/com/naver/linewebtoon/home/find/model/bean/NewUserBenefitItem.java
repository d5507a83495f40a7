package com.naver.linewebtoon.home.find.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable bean for one new-user benefit title, filled from the benefits list endpoint and
 * passed between components through a Parcel.
 */
public class NewUserBenefitItem implements Parcelable {

    public static final Creator<NewUserBenefitItem> CREATOR = new Creator<NewUserBenefitItem>() {
        @Override
        public NewUserBenefitItem createFromParcel(Parcel in) {
            return new NewUserBenefitItem(in);
        }

        @Override
        public NewUserBenefitItem[] newArray(int size) {
            return new NewUserBenefitItem[size];
        }
    };

    /**
     * Defaults to "0" for the no-arg constructor; a parcelled copy takes whatever string was
     * written, which may be null.
     */
    private String rankingMana = "0";
    private int titleNo;
    private String title;
    private String chnName;
    private String synopsis;
    private String thumbnail;
    private String viewer;
    private long likeitCount;
    private long lastEpisodeRegisterYmdt;
    private String representGenre, filmAdaptationYN;
    private int sortOrder;

    public NewUserBenefitItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, since Parcel reads are
     * positional; adding a field means appending it in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.titleNo);
        dest.writeString(this.title);
        dest.writeString(this.synopsis);
        dest.writeString(this.thumbnail);
        dest.writeString(this.viewer);
        dest.writeLong(this.likeitCount);
        dest.writeString(this.representGenre);
        dest.writeString(this.chnName);
        dest.writeString(this.rankingMana);
        dest.writeInt(this.sortOrder);
        dest.writeLong(this.lastEpisodeRegisterYmdt);
        dest.writeString(this.filmAdaptationYN);
    }

    /**
     * Reads fields in the same order writeToParcel writes them, so a mismatch would shift every
     * later value into the wrong field.
     */
    protected NewUserBenefitItem(Parcel in) {
        this.titleNo = in.readInt();
        this.title = in.readString();
        this.synopsis = in.readString();
        this.thumbnail = in.readString();
        this.viewer = in.readString();
        this.likeitCount = in.readLong();
        this.representGenre = in.readString();
        this.chnName = in.readString();
        this.rankingMana = in.readString();
        this.sortOrder = in.readInt();
        this.lastEpisodeRegisterYmdt = in.readLong();
        this.filmAdaptationYN = in.readString();
    }

    public String getChnName() {
        return chnName;
    }

    public String getFilmAdaptationYN() {
        return filmAdaptationYN;
    }

    public long getLastEpisodeRegisterYmdt() {
        return lastEpisodeRegisterYmdt;
    }

    public long getLikeitCount() {
        return likeitCount;
    }

    public String getRankingMana() {
        return rankingMana;
    }

    public String getRepresentGenre() {
        return representGenre;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getSynopsis() {
        return synopsis;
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

    public String getViewer() {
        return viewer;
    }

    /**
     * Only an exact "Y" counts as true; null, "N" or lowercase "y" all give false.
     */
    public boolean isFilmAdaptation() {
        return "Y".equals(filmAdaptationYN);
    }

    public void setChnName(String chnName) {
        this.chnName = chnName;
    }

    public void setFilmAdaptationYN(String filmAdaptationYN) {
        this.filmAdaptationYN = filmAdaptationYN;
    }

    public void setLastEpisodeRegisterYmdt(long lastEpisodeRegisterYmdt) {
        this.lastEpisodeRegisterYmdt = lastEpisodeRegisterYmdt;
    }

    public void setLikeitCount(long likeitCount) {
        this.likeitCount = likeitCount;
    }

    public void setRankingMana(String rankingMana) {
        this.rankingMana = rankingMana;
    }

    public void setRepresentGenre(String representGenre) {
        this.representGenre = representGenre;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }

}
