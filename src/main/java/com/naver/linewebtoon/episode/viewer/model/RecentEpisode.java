package com.naver.linewebtoon.episode.viewer.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.episode.list.model.Episode;

import java.util.Date;

import app.session.AppPreferences;

/**
 * Rows are keyed by id, which is built from titleNo, languageCode and teamVersion. Saving a title
 * again with the same key replaces its row instead of adding a new one.
 */
@DatabaseTable
public class RecentEpisode implements Parcelable {

    public static final String COLUMN_TITLE_NO = "titleNo";
    public static final String COLUMN_EPISODE_NO = "episodeNo";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_READ_DATE = "readDate";
    public static final String COLUMN_LANGUAGE = "language";
    public static final String COLUMN_GENRE_CODE = "genreCode";
    public static final String COLUMN_SERVICE_COUNT = "service_count";
    public static final String COLUMN_TOTAL_SERVICE_COUNT = "total_service_count";
    public static final String COLUMN_TITLE_TYPE = "titleType";
    public static final String COLUMN_VIEWER = "episode_viewer";
    public static final String COLUMN_LAST_READ_POSITION = "lastReadPosition";

    private static final String COMPOSITE_DIVIDER = "_";

    /**
     * 업데이트 플래그.
     */
    private boolean isUpdated;

    @DatabaseField
    private String episodeTitle;

    @DatabaseField
    private int episodeSeq;

    @DatabaseField
    private String titleName;

    @DatabaseField
    private String titleThumbnail;

    @DatabaseField
    private String writingAuthorName;

    @DatabaseField
    private String pictureAuthorName;

    @DatabaseField(columnName = COLUMN_GENRE_CODE)
    private String genreCode;

    /**
     * 아이디는 titleNo로만 생성하거나 titleNo_languageCode_teamVersion으로 구성됩니다.
     */
    @DatabaseField(id = true, columnName = "id")
    private String id;
    @DatabaseField(columnName = COLUMN_TITLE_NO)
    private int titleNo;
    @DatabaseField
    private int episodeNo;
    @DatabaseField(columnName = COLUMN_READ_DATE, dataType = DataType.DATE_STRING, format = "yyyy-MM-dd HH:mm:ss.SSSSSS")
    private Date readDate;
    @DatabaseField(columnName = COLUMN_TYPE, defaultValue = "1")
    private int type;

    @DatabaseField
    private String titleType;
    @DatabaseField(columnName = COLUMN_LANGUAGE)
    private String language;

    @DatabaseField(columnName = COLUMN_SERVICE_COUNT)
    private int serviceCount;
    @DatabaseField(columnName = COLUMN_TOTAL_SERVICE_COUNT)
    private int totalServiceCount;
    @DatabaseField(canBeNull = true)
    private String languageCode;
    @DatabaseField(columnName = COLUMN_VIEWER)
    private String viewer;
    /**
     * 독자가 읽는 팀의 버전.
     */
    @DatabaseField(canBeNull = true)
    private int teamVersion;

    /**
     * With useGetSet, ORMLite goes through getLastReadPosition and setLastReadPosition, so logic
     * added to those methods also runs when rows are loaded or saved.
     */
    @DatabaseField(useGetSet = true)
    private int lastReadPosition;


    public RecentEpisode() {
    }

    /**
     * Only title and episode fields are copied. The id stays null until it is set, so set it
     * before saving to the database.
     */
    public static RecentEpisode convertFromEpisode(Episode episode) {
        RecentEpisode recentEpisode = new RecentEpisode();
        recentEpisode.setTitleNo(episode.getTitleNo());
        recentEpisode.setEpisodeNo(episode.getEpisodeNo());
        recentEpisode.setEpisodeSeq(episode.getEpisodeSeq());
        recentEpisode.setEpisodeTitle(episode.getEpisodeTitle());
        return recentEpisode;
    }

    public static String generateId(int titleNo) {
        return generateId(titleNo, /* languageCode */null, /* teamVersion */0);
    }

    /**
     * A null languageCode gives the bare titleNo and teamVersion is ignored, for example 123.
     * Otherwise all three parts are joined, for example 123_EN_2, so the same title stays separate
     * per language and team version.
     */
    public static String generateId(int titleNo, String languageCode, int teamVersion) {
        String id = String.valueOf(titleNo);
        if (languageCode != null) {
            return id + COMPOSITE_DIVIDER + languageCode + COMPOSITE_DIVIDER + teamVersion;
        }
        return id;
    }

    @BindingAdapter("languageIcon")
    public static void loadLanguageIcon(ImageView imageView, RecentEpisode recentEpisode) {
        if (recentEpisode == null) {
            return;
        }
        // Entries without a languageCode show no language icon. The view is hidden rather than
        // left showing an old image.
        if (recentEpisode.getLanguageCode() == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Context context = imageView.getContext();
            // The code is lower-cased before it goes into the URL pattern, so "EN" and "en" load
            // the same icon.
            String sourceIconUrl = String.format(context.getString(R.string.translation_language_icon_url), recentEpisode.getLanguageCode().toLowerCase());
            Glide.with(context).load(sourceIconUrl).into(imageView);
        }
    }

    @BindingAdapter("android:src")
    public static void loadThumbnailImage(ImageView view, RecentEpisode recentEpisode) {
        // The stored thumbnail is a path joined to the image server prefix. A null recentEpisode
        // here throws, unlike loadLanguageIcon.
        String imageServer = AppPreferences.getInstance().getImageServer();
        Context context = view.getContext();
        Glide.with(context).load(imageServer + recentEpisode.getTitleThumbnail()).placeholder(R.drawable.thumbnail_default).into(view);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.titleNo);
        dest.writeInt(this.episodeNo);
        // A null readDate is written as -1 and turned back into null when read. A real date at
        // exactly -1 ms would also come back as null.
        dest.writeLong(this.readDate != null ? this.readDate.getTime() : -1);
        dest.writeString(this.episodeTitle);
        dest.writeInt(this.episodeSeq);
        dest.writeString(this.titleName);
        dest.writeString(this.titleThumbnail);
        dest.writeString(this.pictureAuthorName);
        dest.writeString(this.writingAuthorName);
        dest.writeString(this.titleType);
        dest.writeString(this.genreCode);
        dest.writeString(this.languageCode);
        dest.writeInt(this.teamVersion);
        dest.writeInt(this.lastReadPosition);
        // isUpdated has no database column, so it survives a parcel round trip but not a save and
        // reload.
        dest.writeByte(this.isUpdated ? (byte) 1 : (byte) 0);
        dest.writeString(this.language);
        dest.writeInt(this.totalServiceCount);
        dest.writeInt(this.serviceCount);
        dest.writeString(this.viewer);
    }

    /**
     * This must read fields in exactly the same order and types as writeToParcel writes them. The
     * type field is not written, so it comes back as 0 and not its database default of 1.
     */
    protected RecentEpisode(Parcel in) {
        this.id = in.readString();
        this.titleNo = in.readInt();
        this.episodeNo = in.readInt();
        long tmpReadDate = in.readLong();
        this.readDate = tmpReadDate == -1 ? null : new Date(tmpReadDate);
        this.episodeTitle = in.readString();
        this.episodeSeq = in.readInt();
        this.titleName = in.readString();
        this.titleThumbnail = in.readString();
        this.pictureAuthorName = in.readString();
        this.writingAuthorName = in.readString();
        this.titleType = in.readString();
        this.genreCode = in.readString();
        this.languageCode = in.readString();
        this.teamVersion = in.readInt();
        this.lastReadPosition = in.readInt();
        this.isUpdated = in.readByte() != 0;
        this.language = in.readString();
        this.totalServiceCount = in.readInt();
        this.serviceCount = in.readInt();
        this.viewer = in.readString();
    }

    public static final Creator<RecentEpisode> CREATOR = new Creator<RecentEpisode>() {
        @Override
        public RecentEpisode createFromParcel(Parcel source) {
            return new RecentEpisode(source);
        }

        @Override
        public RecentEpisode[] newArray(int size) {
            return new RecentEpisode[size];
        }
    };

    public int getEpisodeNo() {
        return episodeNo;
    }

    public void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public int getEpisodeSeq() {
        return episodeSeq;
    }

    public void setEpisodeSeq(int episodeSeq) {
        this.episodeSeq = episodeSeq;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public String getGenreCode() {
        return genreCode;
    }

    public void setGenreCode(String genreCode) {
        this.genreCode = genreCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public int getLastReadPosition() {
        return lastReadPosition;
    }

    public void setLastReadPosition(int lastReadPosition) {
        this.lastReadPosition = lastReadPosition;
    }

    public String getPictureAuthorName() {
        return pictureAuthorName;
    }

    public void setPictureAuthorName(String pictureAuthorName) {
        this.pictureAuthorName = pictureAuthorName;
    }

    public Date getReadDate() {
        return readDate;
    }

    public void setReadDate(Date readDate) {
        this.readDate = readDate;
    }

    public int getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(int serviceCount) {
        this.serviceCount = serviceCount;
    }

    public int getTeamVersion() {
        return teamVersion;
    }

    public void setTeamVersion(int teamVersion) {
        this.teamVersion = teamVersion;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public String getTitleThumbnail() {
        return titleThumbnail;
    }

    public void setTitleThumbnail(String titleThumbnail) {
        this.titleThumbnail = titleThumbnail;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    /**
     * This reads totalServiceCount, not serviceCount, even though the name is shorter.
     */
    public int getTotalCount() {
        return totalServiceCount;
    }

    public void setTotalCount(int totalServiceCount) {
        this.totalServiceCount = totalServiceCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getViewer() {
        return viewer;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }

    public String getWritingAuthorName() {
        return writingAuthorName;
    }

    public void setWritingAuthorName(String writingAuthorName) {
        this.writingAuthorName = writingAuthorName;
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    public void setUpdated(boolean updated) {
        isUpdated = updated;
    }

    /**
     * RecentEpisode 빌더
     */
    public static class Builder {
        private final RecentEpisode mRecentEpisode = new RecentEpisode();

        /**
         * titleType starts as WEBTOON and readDate as the moment the builder is made. Either can
         * be changed before build.
         */
        public Builder(EpisodeViewerData episodeViewerData) {
            mRecentEpisode.setPictureAuthorName(episodeViewerData.getPictureAuthorName());
            mRecentEpisode.setWritingAuthorName(episodeViewerData.getWritingAuthorName());
            mRecentEpisode.setTitleNo(episodeViewerData.getTitleNo());
            mRecentEpisode.setTitleName(episodeViewerData.getTitleName());
            mRecentEpisode.setTitleThumbnail(episodeViewerData.getTitleThumbnail());
            mRecentEpisode.setReadDate(new Date());
            mRecentEpisode.setTitleType(TitleType.WEBTOON.name());
            mRecentEpisode.setGenreCode(episodeViewerData.getGenreCode());
            mRecentEpisode.setEpisodeNo(episodeViewerData.getEpisodeNo());
            mRecentEpisode.setEpisodeSeq(episodeViewerData.getEpisodeSeq());
            mRecentEpisode.setEpisodeTitle(episodeViewerData.getEpisodeTitle());
        }

        /**
         * The id is worked out here, so languageCode and teamVersion must be set before build to
         * end up in the key.
         */
        public RecentEpisode build() {
            mRecentEpisode.id = RecentEpisode.generateId(
                    mRecentEpisode.titleNo,
                    mRecentEpisode.languageCode,
                    mRecentEpisode.teamVersion
            );
            return mRecentEpisode;
        }

        /**
         * Both counts get the same value, so serviceCount equals totalServiceCount for entries
         * made by the builder.
         */
        public Builder totalCount(int totalCount) {
            mRecentEpisode.totalServiceCount = totalCount;
            mRecentEpisode.serviceCount = totalCount;
            return this;
        }

        public Builder language(String language) {
            mRecentEpisode.language = language;
            return this;
        }

        public Builder languageCode(String languageCode) {
            mRecentEpisode.languageCode = languageCode;
            return this;
        }

        public Builder pictureAuthorName(String name) {
            mRecentEpisode.pictureAuthorName = name;
            return this;
        }

        public Builder teamVersion(int teamVersion) {
            mRecentEpisode.teamVersion = teamVersion;
            return this;
        }

        public Builder titleType(String titleType) {
            mRecentEpisode.titleType = titleType;
            return this;
        }

        public Builder viewer(String viewer) {
            mRecentEpisode.viewer = viewer;
            return this;
        }

        public Builder writingAuthorName(String name) {
            mRecentEpisode.writingAuthorName = name;
            return this;
        }
    }
}
