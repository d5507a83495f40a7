package com.naver.linewebtoon.my.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.title.rank.model.NovelRankResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.session.AppPreferences;

/**
 * List entry for a followed title, filled from the server response by field name and passed
 * between screens as a Parcelable. Every field that should survive a parcel round trip must be
 * added to both writeToParcel and the Parcel constructor, at the same position in each.
 */
public class FavoriteTitle implements Parcelable {

    private String languageCode;
    private String title;
    private int titleNo;
    /**
     * Both Gson and Jackson annotations pin the JSON key, so either mapper reads "webtoonType"
     * even if the field is renamed.
     */
    @SerializedName("webtoonType")
    @JsonProperty("webtoonType")
    private String webtoonType;
    private boolean canBorrow;
    private boolean isBorrow;
    private boolean alarm;
    private String thumbnail;
    private String writingAuthorName;
    private String status;
    private String waitForFreeText;
    private boolean showActivityLabel;
    private int episodeCount;
    private long lastEpisodeRegisterYmdt;
    /**
     * Defaults to 1 when the response has no type. Parcelling carries the value across, so a copy
     * keeps whatever was set.
     */
    private int type = 1;
    private LatestEpisodeDownload latestEpisodeDownload;
    private int teamVersion;
    private String titleName;
    private String representGenre; // 题材
    private boolean isAgeGradeNotice;
    private String viewer;
    private String serviceStatus; // 连载状态
    private String serviceStatusNote; // 连载状态 文字描述
    private int totalServiceEpisodeCount; // 总话数
    private boolean isNewTitle;
    private String pictureAuthorName;
    private String restTerminationStatus;
    private String youthModeYn;
    private List<String> iconArray;

    /**
     * Response wrapper whose novel list sits one level deeper, inside NovelTitleList.
     */
    public static class ResultWrapper {
        private FavoriteTitleList titleList;
        private NovelTitleList novelList;

        public FavoriteTitleList getTitleList() {
            return titleList;
        }

        public void setTitleList(FavoriteTitleList titleList) {
            this.titleList = titleList;
        }

        public NovelTitleList getNovelList() {
            return novelList;
        }

        public void setNovelList(NovelTitleList novelList) {
            this.novelList = novelList;
        }
    }

    /**
     * Response wrapper whose novelList is a plain list of NovelRankResult, unlike ResultWrapper.
     */
    public static class ResultWrapper1 {
        private FavoriteTitleList titleList;
        private List<NovelRankResult> novelList;

        public List<NovelRankResult> getNovelList() {
            return novelList;
        }

        public void setNovelList(List<NovelRankResult> novelList) {
            this.novelList = novelList;
        }

        public FavoriteTitleList getTitleList() {
            return titleList;
        }

        public void setTitleList(FavoriteTitleList titleList) {
            this.titleList = titleList;
        }
    }

    public static class FavoriteTitleList {
        private List<FavoriteTitle> titles;

        public List<FavoriteTitle> getTitles() {
            return titles;
        }

        public void setTitles(List<FavoriteTitle> titles) {
            this.titles = titles;
        }

    }

    public static class NovelTitleList {
        private List<NovelRankResult> novelList;

        public List<NovelRankResult> getNovelList() {
            return novelList;
        }

        public void setNovelList(List<NovelRankResult> novelList) {
            this.novelList = novelList;
        }
    }

    public FavoriteTitle() {
    }

    /**
     * Data-binding adapter for the "languageIcon" attribute. A null item leaves the view exactly
     * as it was. A null language code hides the view. Otherwise the icon is loaded from a URL
     * built from a string resource.
     */
    @BindingAdapter("languageIcon")
    public static void loadLanguageIcon(ImageView v, FavoriteTitle item) {
        if (null == item) {
            return;
        }
        if (item.getLanguageCode() == null) {
            v.setVisibility(View.GONE);
            return;
        }
        v.setVisibility(View.VISIBLE);
        // The resource is a format pattern, and the lower-cased code fills its placeholder. For
        // example, "EN" is substituted as "en".
        String url = String.format(v.getContext()
                        .getString(R.string.translation_language_icon_url),
                item.getLanguageCode()
                        .toLowerCase());
        // Glide is bound to the view's context, so the load follows that context's lifecycle.
        Glide.with(v.getContext())
                .load(url)
                .into(v);
    }


    public void setShowActivityLabel(boolean showActivityLabel) {
        this.showActivityLabel = showActivityLabel;
    }

    public String getServiceStatusNote() {
        return serviceStatusNote;
    }

    public void setServiceStatusNote(String serviceStatusNote) {
        this.serviceStatusNote = serviceStatusNote;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public boolean isNewTitle() {
        return isNewTitle;
    }

    public void setIsNewTitle(boolean isNewTitle) {
        this.isNewTitle = isNewTitle;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWaitForFreeText() {
        return waitForFreeText;
    }

    public void setWaitForFreeText(String waitForFreeText) {
        this.waitForFreeText = waitForFreeText;
    }

    public boolean isShowActivityLabel() {
        return showActivityLabel;
    }

    public int getTotalServiceEpisodeCount() {
        return totalServiceEpisodeCount;
    }

    public void setTotalServiceEpisodeCount(int totalServiceEpisodeCount) {
        this.totalServiceEpisodeCount = totalServiceEpisodeCount;
    }

    public long getLastEpisodeRegisterYmdt() {
        return lastEpisodeRegisterYmdt;
    }

    public void setLastEpisodeRegisterYmdt(long lastEpisodeRegisterYmdt) {
        this.lastEpisodeRegisterYmdt = lastEpisodeRegisterYmdt;
    }

    public String getRepresentGenre() {
        return representGenre;
    }

    public void setRepresentGenre(String representGenre) {
        this.representGenre = representGenre;
    }

    public int getTeamVersion() {
        return teamVersion;
    }

    public void setTeamVersion(int teamVersion) {
        this.teamVersion = teamVersion;
    }

    public LatestEpisodeDownload getLatestEpisodeDownload() {
        return latestEpisodeDownload;
    }

    public void setLatestEpisodeDownload(LatestEpisodeDownload latestEpisodeDownload) {
        this.latestEpisodeDownload = latestEpisodeDownload;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    public String getWebtoonType() {
        return webtoonType;
    }

    public void setWebtoonType(String webtoonType) {
        this.webtoonType = webtoonType;
    }

    public boolean isCanBorrow() {
        return canBorrow;
    }

    public void setCanBorrow(boolean canBorrow) {
        this.canBorrow = canBorrow;
    }

    public boolean isBorrow() {
        return isBorrow;
    }

    public void setIsBorrow(boolean isBorrow) {
        this.isBorrow = isBorrow;
    }

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getWritingAuthorName() {
        return writingAuthorName;
    }

    public void setWritingAuthorName(String writingAuthorName) {
        this.writingAuthorName = writingAuthorName;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public boolean isAgeGradeNotice() {
        return isAgeGradeNotice;
    }

    public void setIsAgeGradeNotice(boolean isAgeGradeNotice) {
        this.isAgeGradeNotice = isAgeGradeNotice;
    }

    public String getViewer() {
        return viewer;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }

    public String getPictureAuthorName() {
        return pictureAuthorName;
    }

    public void setPictureAuthorName(String pictureAuthorName) {
        this.pictureAuthorName = pictureAuthorName;
    }

    public static final Creator<FavoriteTitle> CREATOR = new Creator<FavoriteTitle>() {
        @Override
        public FavoriteTitle createFromParcel(Parcel in) {
            return new FavoriteTitle(in);
        }

        @Override
        public FavoriteTitle[] newArray(int size) {
            return new FavoriteTitle[size];
        }
    };

    public String getRestTerminationStatus() {
        return restTerminationStatus;
    }

    public void setRestTerminationStatus(String restTerminationStatus) {
        this.restTerminationStatus = restTerminationStatus;
    }

    public String getYouthModeYn() {
        return youthModeYn;
    }

    public void setYouthModeYn(String youthModeYn) {
        this.youthModeYn = youthModeYn;
    }

    public List<String> getIconArray() {
        return iconArray;
    }

    public void setIconArray(List<String> iconArray) {
        this.iconArray = iconArray;
    }

    /**
     * True only when the title is marked "N" for youth mode and the app is currently in teen mode.
     * A null youthModeYn gives false.
     */
    public boolean isShowTeenagerHideIcon() {
        return "N".equals(youthModeYn) && AppPreferences.getInstance().isTeenModel();
    }

    /**
     * True while less than one day (86,400,000 ms) has passed since lastEpisodeRegisterYmdt, which
     * is compared as epoch milliseconds. A zero timestamp gives false. A future timestamp makes
     * the difference negative, which gives true.
     */
    public boolean isUpdated() {
        boolean b = true;
        try {
            if (System.currentTimeMillis() - getLastEpisodeRegisterYmdt() >= TimeUnit.DAYS.toMillis(1)) {
                b = false;
            }
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any change to one side must be
     * mirrored on the other, or later fields will be read from the wrong bytes.
     */
    protected FavoriteTitle(Parcel in) {
        webtoonType = in.readString();
        // Booleans travel as a single byte: 0 means false, and any other value means true.
        alarm = in.readByte() != 0;
        languageCode = in.readString();
        teamVersion = in.readInt();
        // The nested object is read with its own class loader. It comes back null if null was
        // written.
        latestEpisodeDownload = in.readParcelable(LatestEpisodeDownload.class.getClassLoader());
        canBorrow = in.readByte() != 0;
        isBorrow = in.readByte() != 0;
        lastEpisodeRegisterYmdt = in.readLong();
        thumbnail = in.readString();
        titleName = in.readString();
        titleNo = in.readInt();
        pictureAuthorName = in.readString();
        writingAuthorName = in.readString();
        viewer = in.readString();
        totalServiceEpisodeCount = in.readInt();
        isNewTitle = in.readByte() != 0;
        restTerminationStatus = in.readString();
        isAgeGradeNotice = in.readByte() != 0;
        episodeCount = in.readInt();
        youthModeYn = in.readString();
        serviceStatus = in.readString();
        representGenre = in.readString();
        serviceStatusNote = in.readString();
        title = in.readString();
        // Pairs with writeStringList. A null list written on the other side is read back as null.
        iconArray = in.createStringArrayList();
        waitForFreeText = in.readString();
        showActivityLabel = in.readByte() != 0;
        status = in.readString();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format read by the Parcel constructor. Keep both in step.
        dest.writeString(webtoonType);
        dest.writeByte((byte) (alarm ? 1 : 0));
        dest.writeString(languageCode);
        dest.writeInt(teamVersion);
        // The flags are passed through so the nested Parcelable sees the same write context.
        dest.writeParcelable(latestEpisodeDownload, flags);
        dest.writeByte((byte) (canBorrow ? 1 : 0));
        dest.writeByte((byte) (isBorrow ? 1 : 0));
        dest.writeLong(lastEpisodeRegisterYmdt);
        dest.writeString(thumbnail);
        dest.writeString(titleName);
        dest.writeInt(titleNo);
        dest.writeString(pictureAuthorName);
        dest.writeString(writingAuthorName);
        dest.writeString(viewer);
        dest.writeInt(totalServiceEpisodeCount);
        dest.writeByte((byte) (isNewTitle ? 1 : 0));
        dest.writeString(restTerminationStatus);
        dest.writeByte((byte) (isAgeGradeNotice ? 1 : 0));
        dest.writeInt(episodeCount);
        dest.writeString(youthModeYn);
        dest.writeString(serviceStatus);
        dest.writeString(representGenre);
        dest.writeString(serviceStatusNote);
        dest.writeString(title);
        dest.writeStringList(iconArray);
        dest.writeString(waitForFreeText);
        dest.writeByte((byte) (showActivityLabel ? 1 : 0));
        dest.writeString(status);
        dest.writeInt(type);
    }
}
