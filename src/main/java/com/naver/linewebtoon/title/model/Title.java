package com.naver.linewebtoon.title.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.my.model.bean.FavoriteTitle;

import app.session.AppPreferences;

/**
 * 所有画作的基础类
 */

public class Title implements Parcelable {

    public static final String FIELD_NAME_TITLE_NO = "titleNo";
    public static final String FIELD_NAME_CHAllENGE_TITLE_NO = "challengeTitleNo";
    public static final String FIELD_NAME_SHORT_SYNOPSYS = "shortSynopsis";
    public static final String FIELD_NAME_REPRESENT_GENRE = "representGenre";
    public static final String FIELD_NAME_FILMADAPTATION = "filmAdaptation";
    public static final String FIELD_NAME_VIEWER = "viewer";
    public static final String FIELD_NAME_THUMBNAIL = "thumbnail";
    public static final String PICTURE_AUTHOR_NAME = "pictureAuthorName";
    public static final String WRITE_AUTHOR_NAME = "writingAuthorName";
    public static final String TITLE_NAME = "titleName";
    public static final String FIELD_NAME_SYNOPSYS = "synopsis";
    public static final String PROPERTY_TITLE_NAME = "title";


    /**
     * 作品id
     */
    @SerializedName(FIELD_NAME_TITLE_NO)
    @DatabaseField(columnName = FIELD_NAME_TITLE_NO, id = true)
    private int titleNo;

    /**
     * 作品名字
     */
    @SerializedName(PROPERTY_TITLE_NAME)
    @DatabaseField(columnName = TITLE_NAME)
    private String titleName = "";

    /**
     * 缩略图
     */
    @DatabaseField(columnName = FIELD_NAME_THUMBNAIL)
    private String thumbnail = "";

    /**
     * 挑战返回的id
     */
    @DatabaseField(columnName = FIELD_NAME_CHAllENGE_TITLE_NO)
    private int challengeTitleNo = -1;

    /**
     * Not persisted and defaults to -1 when unset, like challengeTitleNo.
     */
    private int webtoonTitleNo = -1;

    /**
     * 简介
     */
    @DatabaseField(columnName = FIELD_NAME_SHORT_SYNOPSYS)
    private String shortSynopsis = "";

    /**
     * Default colour hex string without a leading hash; it is parcelled but not stored in the
     * database.
     */
    private String genreColor = "000000";

    /**
     * 作者
     */
    @DatabaseField(columnName = WRITE_AUTHOR_NAME)
    private String writingAuthorName;

    /**
     * 画手
     */
    @DatabaseField(columnName = PICTURE_AUTHOR_NAME)
    private String pictureAuthorName;

    @DatabaseField
    private String representGenre;

    @DatabaseField(columnName = FIELD_NAME_SYNOPSYS)
    private String synopsis;

    @DatabaseField
    private String viewer;

    @DatabaseField
    private Long readCount;

    /**
     * 收藏的数量
     */
    @DatabaseField
    private Long favoriteCount;

    /**
     * Not stored in the database; only carried through the parcel.
     */
    private int updateKey;

    /**
     * 阅读的人群
     */
    private String readerGender;

    @DatabaseField(columnName = FIELD_NAME_FILMADAPTATION)
    private boolean filmAdaptation;

    /**
     * Neither stored in the database nor parcelled, so it is lost when the title is passed through
     * a Parcel.
     */
    private String event_name;

    public Title() {
    }

    /**
     * Data binding adapter for android:src with a FavoriteTitle: prefixes the image server to the
     * thumbnail path and shows a default thumbnail while loading or on failure. A null title
     * leaves the view untouched.
     */
    @BindingAdapter("android:src")
    public static void loadThumbnail(ImageView imageView, FavoriteTitle favoriteTitle) {
        if (favoriteTitle == null) {
            return;
        }

        String domain =  AppPreferences.getInstance().getImageServer();
        Glide.with(imageView.getContext()).load(domain + favoriteTitle.getThumbnail()).placeholder(R.drawable.thumbnail_default).into(imageView);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(titleNo);
        out.writeString(titleName);
        out.writeString(thumbnail);
        out.writeString(writingAuthorName);
        out.writeString(pictureAuthorName);
        out.writeString(representGenre);
        out.writeString(synopsis);
        out.writeString(viewer);
        // The counts are nullable Longs, so writeValue is used to keep null across the parcel.
        out.writeValue(this.readCount);
        out.writeValue(this.favoriteCount);
        out.writeInt(this.challengeTitleNo);
        out.writeInt(this.webtoonTitleNo);
        out.writeString(this.shortSynopsis);
        out.writeString(this.genreColor);
        out.writeInt(updateKey);
        out.writeString(readerGender);
        // Boolean written as 1 or 0; read back as true for any positive value.
        out.writeInt(filmAdaptation ? 1 : 0);
    }

    /**
     * Field order must mirror writeToParcel exactly; a mismatch shifts every later value,
     * including subclass fields.
     */
    protected Title(Parcel in) {
        titleNo = in.readInt();
        titleName = in.readString();
        thumbnail = in.readString();
        writingAuthorName = in.readString();
        pictureAuthorName = in.readString();
        representGenre = in.readString();
        synopsis = in.readString();
        viewer = in.readString();
        this.readCount = (Long) in.readValue(Long.class.getClassLoader());
        this.favoriteCount = (Long) in.readValue(Long.class.getClassLoader());
        this.challengeTitleNo = in.readInt();
        this.webtoonTitleNo = in.readInt();
        this.shortSynopsis = in.readString();
        this.genreColor = in.readString();
        updateKey = in.readInt();
        readerGender = in.readString();
        filmAdaptation = in.readInt() > 0;

    }

    /**
     * Creates plain Title instances only; subclasses need their own CREATOR to restore their extra
     * fields.
     */
    public static final Creator<Title> CREATOR = new Creator<Title>() {
        public Title createFromParcel(Parcel source) {
            return new Title(source);
        }

        public Title[] newArray(int size) {
            return new Title[size];
        }
    };

    public int getChallengeTitleNo() {
        return challengeTitleNo;
    }


    public String getEvent_name() {
        return event_name;
    }

    public Long getFavoriteCount() {
        return favoriteCount;
    }

    public String getGenreColor() {
        return genreColor;
    }

    public String getPictureAuthorName() {
        return pictureAuthorName;
    }

    public Long getReadCount() {
        return readCount;
    }

    public String getReaderGender() {
        return readerGender;
    }

    /**
     * 类型
     */
    public String getRepresentGenre() {
        return representGenre;
    }

    public String getShortSynopsis() {
        return shortSynopsis;
    }

    /**
     * 简介
     */
    public String getSynopsis() {
        return synopsis;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    @JsonGetter(PROPERTY_TITLE_NAME)
    public String getTitleName() {
        return titleName;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public int getUpdateKey() {
        return updateKey;
    }

    public String getViewer() {
        return viewer;
    }

    public int getWebtoonTitleNo() {
        return webtoonTitleNo;
    }

    /**
     * 作者
     */
    public String getWritingAuthorName() {
        return writingAuthorName;
    }

    public boolean isFilmAdaptation() {
        return filmAdaptation;
    }

    public void setChallengeTitleNo(int challengeTitleNo) {
        this.challengeTitleNo = challengeTitleNo;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setFavoriteCount(Long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setFilmAdaptation(boolean filmAdaptation) {
        this.filmAdaptation = filmAdaptation;
    }

    public void setGenreColor(String genreColor) {
        this.genreColor = genreColor;
    }

    public void setPictureAuthorName(String pictureAuthorName) {
        this.pictureAuthorName = pictureAuthorName;
    }

    public void setReadCount(Long readCount) {
        this.readCount = readCount;
    }

    public void setReaderGender(String readerGender) {
        this.readerGender = readerGender;
    }

    public void setRepresentGenre(String representGenre) {
        this.representGenre = representGenre;
    }

    public void setShortSynopsis(String shortSynopsis) {
        this.shortSynopsis = shortSynopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    /**
     * The stored value is the result of ImageUrlUtils.normalizeUrl, not the raw argument.
     */
    public void setThumbnail(String s) {
        this.thumbnail = ImageUrlUtils.normalizeUrl(s);
    }

    /**
     * Strips HTML markup and decodes entities, so the stored name is plain text; Jackson also maps
     * the JSON property "title" here.
     */
    @JsonSetter(PROPERTY_TITLE_NAME)
    public void setTitleName(String titleName) {
        this.titleName = Html.fromHtml(titleName).toString();
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public void setUpdateKey(int updateKey) {
        this.updateKey = updateKey;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }

    public void setWebtoonTitleNo(int webtoonTitleNo) {
        this.webtoonTitleNo = webtoonTitleNo;
    }

    public void setWritingAuthorName(String writingAuthorName) {
        this.writingAuthorName = writingAuthorName;
    }


}
