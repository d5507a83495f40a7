package com.naver.linewebtoon.title.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.naver.linewebtoon.episode.list.model.PromotionSharePreviewInfo;
import com.naver.linewebtoon.episode.viewer.model.ExtraFeature;
import com.naver.linewebtoon.episode.viewer.model.PromotionFeartoonInfo;
import com.naver.linewebtoon.novel.repository.api.bean.LinkWork;

import java.util.ArrayList;
import java.util.List;

import app.session.AppPreferences;

@DatabaseTable(tableName = "Title")
public class WebtoonTitle extends ServiceTitle {
    /**
     * The constant's name differs from the column it holds. Queries built from it address the
     * "isBorrow" column.
     */
    public static final String FIELD_NAME_ISDAILYPASS = "isBorrow";
    public static final String FIELD_NAME_WEEKDAY = "weekday";
    public static final String WRITING_AUTHOR_NAME_FIELD_NAME = "writingAuthorName";
    public static final String PICTURE_AUTHOR_NAME_FIELD_NAME = "pictureAuthorName";
    public static final String RANK_PLACE_FIELD_NAME = "place";
    public static final String FIELD_NAME_STATUS = "restTerminationStatus";
    public static final String FIELD_NAME_THUMBNAIL_IPAD = "thumbnailIpad";
    public static final String FIELD_NAME_ISMEETTOON = "isMeetToon";
    public static final String FIELD_NAME_BACKGROUND = "background";
    public static final String FIELD_NAME_WIDE_THUMBNAIL = "wideThumbnail";
    public static final String FIELD_NAME_ISPRIORITY = "isPriority";
    public static final String TITLE_NAME_FIELD_NAME = "titleName";
    public static final String STAR_SCORE_AVERAGE_FIELD_NAME = "starScoreAverage";
    public static final String FIELD_NAME_ISSALE = "isSale";
    public static final String FIELD_NAME_YOUTHMODE = "youthModeYn";

    private static final String AGE_GRADE_NOTICE = "ageGradeNotice";

    public static final String ACTION_TITLE_UPDATE = "titleUpdate";
    public static final String TITLE_SYNC_RESULT = "result";

    /**
     * Used by Parcel to rebuild a WebtoonTitle, including as a nested element, by calling the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<WebtoonTitle> CREATOR = new Parcelable.Creator<WebtoonTitle>() {
        @Override
        public WebtoonTitle createFromParcel(Parcel source) {
            return new WebtoonTitle(source);
        }

        @Override
        public WebtoonTitle[] newArray(int size) {
            return new WebtoonTitle[size];
        }
    };

    private String displayPlatform = "";
    private String serviceStatus;
    private String serviceStatusNote;
    private WebtoonTitle.TitleNoticeSettings titleNoticeSettings;
    @DatabaseField
    private String language;
    private String noticeLinkUrl;
    private String shareMainTitle = "";
    private String shareSubTitle = "";
    private int workType;
    private String firstEpisodeImage;
    @DatabaseField
    private String firstEpisodeTitle;

    @DatabaseField
    private String restTerminationStatus;

    @DatabaseField
    private String youthModeYn;

    @DatabaseField
    private int episodeCount;

    /**
     * Stored as one serialized blob, so the database cannot match single weekday values inside the
     * column.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private String[] weekday;

    /**
     * Serialized into a single column like weekday, so the whole array is read and written as a
     * unit.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private String[] subGenre;

    private List<WebtoonTitle.SubGenreNewBean> subGenreNew;

    private WebtoonTitle.GenreNew genreNew;

    @DatabaseField
    private String theme;

    /**
     * The column may hold NULL, but the Java field is a primitive int and cannot keep that null in
     * memory.
     */
    @DatabaseField(canBeNull = true, columnName = "place")
    private int place;

    @DatabaseField(columnName = "background")
    private String background;

    @DatabaseField(columnName = "wideThumbnail")
    private String wideThumbnail;

    @DatabaseField(columnName = "thumbnailIpad")
    private String thumbnailIpad;

    /**
     * The column name is written out and matches the AGE_GRADE_NOTICE constant. Renaming one
     * without the other leaves them pointing at different columns.
     */
    @DatabaseField(columnName = "ageGradeNotice")
    private boolean ageGradeNotice;
    private String titleImage;
    private String fontColor;
    private PromotionSharePreviewInfo promotionSharePreviewInfo;
    private PromotionFeartoonInfo promotionFeartoonInfo;
    ExtraFeature extraFeature;
    private String discountText;
    private String discountRemainTime;  //倒计时
    private int latestEpisodeNo;
    /**
     * Held as an int flag rather than a boolean; setExtraFeature sets it to 1 for "MEET" features.
     */
    @DatabaseField(columnName = "isMeetToon")
    int isMeetToon;

    @DatabaseField(columnName = "isBorrow")
    public boolean isBorrow;
    @DatabaseField(columnName = "isSale")
    String isSale = "N";
    @DatabaseField(columnName = "isPriority")
    boolean isPriority;
    public WebtoonTitle() {

    }

    /**
     * isMeetToon is only ever raised to 1 here, when the feature type is "MEET" in any letter
     * case. A null feature or another type leaves the current value as it is, so a title already
     * marked 1 stays 1.
     */
    public void setExtraFeature(ExtraFeature extraFeature) {
        this.extraFeature = extraFeature;
        if (extraFeature != null) {
            // MEET 类型的作品标记为 meet toon
            if (extraFeature.getType().equalsIgnoreCase("MEET")) {
                isMeetToon = 1;
            }
        }
    }


    private LinkWork linkWork;
    //详情页跳转控制
    private String episodeListTips;
    //列表标题下显示不同标签
    private List<String> iconArray;

    /**
     * 代表免费章节
     */
    private boolean free;

    private String waitForFreeText;

    private int titleType;



    /**
     * The write order here is the wire format that WebtoonTitle(Parcel) reads back, so both must
     * change together. Only the fields listed here cross a parcel. displayPlatform, share titles,
     * titleNoticeSettings, linkWork, iconArray, free, discount texts, youthModeYn and the other
     * unlisted fields come back as their field defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.language);
        dest.writeString(this.restTerminationStatus);
        dest.writeStringArray(this.subGenre);
        dest.writeStringArray(this.weekday);
        dest.writeInt(this.episodeCount);
        dest.writeString(this.background);
        dest.writeInt(this.place);
        dest.writeString(this.theme);
        dest.writeString(this.thumbnailIpad);
        dest.writeString(this.wideThumbnail);
        // Boolean encoded as 1 or 0 to match the readInt() > 0 check on the reading side.
        dest.writeInt(this.ageGradeNotice ? 1 : 0);
        // Nested parcelables are written with their class name and read back through their own
        // class loaders on the reading side. Each type must stay Parcelable to make the round
        // trip.
        dest.writeParcelable(this.promotionSharePreviewInfo, 0);
        dest.writeParcelable(this.promotionFeartoonInfo, 0);
        dest.writeParcelable(this.extraFeature, 0);
        dest.writeInt(this.isMeetToon);
        dest.writeString(this.firstEpisodeTitle);
        dest.writeString(this.fontColor);
        dest.writeString(this.titleImage);
        dest.writeInt(this.latestEpisodeNo);
        dest.writeParcelable(this.genreNew, flags);
        // Writes the element count and then each element, or a marker for a null list. The reading
        // side always ends with a non-null list either way.
        dest.writeTypedList(this.subGenreNew);
        dest.writeString(this.serviceStatus);
        dest.writeInt(this.isBorrow ? 1 : 0);
        dest.writeString(this.isSale);
        dest.writeString(this.serviceStatusNote);
        dest.writeInt(this.isPriority ? 1 : 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, starting after the ServiceTitle
     * part read by super(in). Adding, removing or reordering a field on one side only shifts every
     * later read onto the wrong bytes.
     */
    public WebtoonTitle(Parcel in) {
        super(in);
        this.language = in.readString();
        this.restTerminationStatus = in.readString();
        this.subGenre = in.createStringArray();
        this.weekday = in.createStringArray();
        this.episodeCount = in.readInt();
        this.background = in.readString();
        this.place = in.readInt();
        this.theme = in.readString();
        this.thumbnailIpad = in.readString();
        this.wideThumbnail = in.readString();
        // Booleans travel as ints, 1 for true and 0 for false. Any positive value reads back as
        // true.
        this.ageGradeNotice = in.readInt() > 0;
        this.promotionSharePreviewInfo = in.readParcelable(PromotionSharePreviewInfo.class.getClassLoader());
        this.promotionFeartoonInfo = in.readParcelable(PromotionFeartoonInfo.class.getClassLoader());
        // extraFeature is restored directly and does not go through setExtraFeature. isMeetToon is
        // therefore not recomputed here and comes from its own parceled value.
        this.extraFeature = in.readParcelable(ExtraFeature.class.getClassLoader());
        this.isMeetToon = in.readInt();
        this.firstEpisodeTitle = in.readString();
        this.fontColor = in.readString();
        this.titleImage = in.readString();
        this.latestEpisodeNo = in.readInt();
        this.genreNew = in.readParcelable(GenreNew.class.getClassLoader());
        // readTypedList fills an existing list rather than creating one, so the list must be
        // non-null first. When the constructor reaches this line the field has no initializer and
        // is still null, so a fresh empty list is always made.
        if (this.subGenreNew == null) {
            this.subGenreNew = new ArrayList<>();
        }
        // Reads the element count written by writeTypedList, then one SubGenreNewBean per entry
        // through its CREATOR. The elements are appended to the list.
        in.readTypedList(this.subGenreNew, SubGenreNewBean.CREATOR);
        this.serviceStatus = in.readString();
        this.isBorrow = in.readInt() > 0;
        this.isSale = in.readString();
        this.serviceStatusNote = in.readString();
        this.isPriority = in.readInt() > 0;

    }

    /**
     * Sharing is hidden only when displayPlatform equals "APP_IOS_AND". The field starts as an
     * empty string, and TextUtils.equals also treats null as not equal here, so both allow
     * sharing.
     */
    public boolean canShowShare() {
        return !TextUtils.equals(displayPlatform, "APP_IOS_AND");
    }


    public String getBackground() {
        return background;
    }


    public String getDiscountRemainTime() {
        return discountRemainTime;
    }


    public String getDiscountText() {
        return discountText;
    }


    public String getDisplayPlatform() {
        return displayPlatform;
    }


    public int getEpisodeCount() {
        return episodeCount;
    }

    public String getEpisodeListTips() {
        return episodeListTips;
    }


    public ExtraFeature getExtraFeature() {
        return extraFeature;
    }


    public String getFirstEpisodeImage() {
        return firstEpisodeImage;
    }


    public String getFirstEpisodeTitle() {
        return firstEpisodeTitle;
    }


    public String getFontColor() {
        return fontColor;
    }


    public WebtoonTitle.GenreNew getGenreNew() {
        return genreNew;
    }


    public List<String> getIconArray() {
        return iconArray;
    }


    /**
     * Returns the same field as isPriority().
     */
    public boolean getIsPriority() {
        return isPriority;
    }


    public String getLanguage() {
        return language;
    }


    public int getLatestEpisodeNo() {
        return latestEpisodeNo;
    }


    public LinkWork getLinkWork() {
        return linkWork;
    }

    public String getNoticeLinkUrl() {
        return noticeLinkUrl;
    }


    public int getPlace() {
        return place;
    }


    public PromotionFeartoonInfo getPromotionFeartoonInfo() {
        return promotionFeartoonInfo;
    }


    public PromotionSharePreviewInfo getPromotionSharePreviewInfo() {
        return promotionSharePreviewInfo;
    }


    public String getRestTerminationStatus() {
        return restTerminationStatus;
    }


    public String getServiceStatus() {
        return serviceStatus;
    }

    public String getServiceStatusNote() {
        return serviceStatusNote;
    }


    public String getShareMainTitle() {
        return shareMainTitle;
    }


    public String getShareSubTitle() {
        return shareSubTitle;
    }


    public String[] getSubGenre() {
        return subGenre;
    }


    public List<WebtoonTitle.SubGenreNewBean> getSubGenreNew() {
        return subGenreNew;
    }


    public String getTheme() {
        return theme;
    }


    public String getThumbnailIpad() {
        return thumbnailIpad;
    }


    public String getTitleImage() {
        return titleImage;
    }


    public WebtoonTitle.TitleNoticeSettings getTitleNoticeSettings() {
        return titleNoticeSettings;
    }

    public int getTitleType() {
        return titleType;
    }


    public String getWaitForFreeText() {
        return waitForFreeText;
    }


    public String[] getWeekday() {
        return weekday;
    }


    public String getWideThumbnail() {
        return wideThumbnail;
    }


    public int getWorkType() {
        return workType;
    }

    public boolean isAgeGradeNotice() {
        return ageGradeNotice;
    }


    public boolean isFree() {
        return free;
    }


    public boolean isPriority() {
        return isPriority;
    }

    /**
     * The stored value is a "Y"/"N" string so it fits its database column. Only an exact "Y"
     * counts as on sale; "N", null and lowercase "y" all give false.
     */
    public boolean isSale() {
        return "Y".equals(isSale);
    }


    /**
     * Compares against "Service" ignoring letter case.
     */
    public boolean isServiceOn() {
        return "Service".equalsIgnoreCase(serviceStatus);
    }

    public void setAgeGradeNotice(boolean ageGradeNotice) {
        this.ageGradeNotice = ageGradeNotice;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setDiscountRemainTime(String discountRemainTime) {
        this.discountRemainTime = discountRemainTime;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public void setDisplayPlatform(String displayPlatform) {
        this.displayPlatform = displayPlatform;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    public void setEpisodeListTips(String episodeListTips) {
        this.episodeListTips = episodeListTips;
    }

    public void setFirstEpisodeImage(String firstEpisodeImage) {
        this.firstEpisodeImage = firstEpisodeImage;
    }

    public void setFirstEpisodeTitle(String firstEpisodeTitle) {
        this.firstEpisodeTitle = firstEpisodeTitle;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setGenreNew(WebtoonTitle.GenreNew genreNew) {
        this.genreNew = genreNew;
    }

    public void setIconArray(List<String> iconArray) {
        this.iconArray = iconArray;
    }

    /**
     * Writes the same field as setPriority.
     */
    public void setIsPriority(boolean isPriority) {
        this.isPriority = isPriority;
    }

    public void setIsSale(String isSale) {
        this.isSale = isSale;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLatestEpisodeNo(int latestEpisodeNo) {
        this.latestEpisodeNo = latestEpisodeNo;
    }

    public void setLinkWork(LinkWork linkWork) {
        this.linkWork = linkWork;
    }

    public void setNoticeLinkUrl(String noticeLinkUrl) {
        this.noticeLinkUrl = noticeLinkUrl;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    /**
     * Writes the same field as setIsPriority.
     */
    public void setPriority(boolean priority) {
        isPriority = priority;
    }

    public void setPromotionFeartoonInfo(PromotionFeartoonInfo promotionFeartoonInfo) {
        this.promotionFeartoonInfo = promotionFeartoonInfo;
    }

    public void setPromotionSharePreviewInfo(PromotionSharePreviewInfo promotionSharePreviewInfo) {
        this.promotionSharePreviewInfo = promotionSharePreviewInfo;
    }

    public void setRestTerminationStatus(String restTerminationStatus) {
        this.restTerminationStatus = restTerminationStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setServiceStatusNote(String serviceStatusNote) {
        this.serviceStatusNote = serviceStatusNote;
    }

    public void setShareMainTitle(String shareMainTitle) {
        this.shareMainTitle = shareMainTitle;
    }

    public void setShareSubTitle(String shareSubTitle) {
        this.shareSubTitle = shareSubTitle;
    }

    public void setSubGenre(String[] subGenre) {
        this.subGenre = subGenre;
    }

    public void setSubGenreNew(List<WebtoonTitle.SubGenreNewBean> subGenreNew) {
        this.subGenreNew = subGenreNew;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setThumbnailIpad(String thumbnailIpad) {
        this.thumbnailIpad = thumbnailIpad;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }

    public void setTitleNoticeSettings(WebtoonTitle.TitleNoticeSettings titleNoticeSettings) {
        this.titleNoticeSettings = titleNoticeSettings;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setWaitForFreeText(String waitForFreeText) {
        this.waitForFreeText = waitForFreeText;
    }

    public void setWeekday(String[] weekday) {
        this.weekday = weekday;
    }

    public void setWideThumbnail(String wideThumbnail) {
        this.wideThumbnail = wideThumbnail;
    }


    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public String getYouthModeYn() {
        return youthModeYn;
    }

    public void setYouthModeYn(String youthModeYn) {
        this.youthModeYn = youthModeYn;
    }




    /**
     * True only when youthModeYn is exactly "N" and the app-wide preference reports teen mode. A
     * null youthModeYn always gives false.
     */
    public boolean isShowTeenagerHideIcon() {
        return "N".equals(youthModeYn) && AppPreferences.getInstance().isTeenModel();
    }

    /**
     * Holds one title under the name titleInfo. It has no other state.
     */
    public static class TitleInfoWrapper {

        private WebtoonTitle titleInfo;

        public WebtoonTitle getTitleInfo() {
            return titleInfo;
        }

        public void setTitleInfo(WebtoonTitle titleInfo) {
            this.titleInfo = titleInfo;
        }

    }

    public static class GenreNew implements Parcelable {

        private String gnAndroidImgUrl;
        private String gnBgColor;
        private String gnColor;
        private int gnId;
        private String gnInfo;
        private String gnIosImgUrl;
        private String gnName;
        private String gnSeoCode;
        private int gnSortOrder;
        private String gnTitle;
        private String seoCodeFirstLetterUppercase;

        public GenreNew() {
        }

        /**
         * The field order here is the format that GenreNew(Parcel) reads and must match it one to
         * one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.gnAndroidImgUrl);
            dest.writeString(this.gnBgColor);
            dest.writeString(this.gnColor);
            dest.writeInt(this.gnId);
            dest.writeString(this.gnInfo);
            dest.writeString(this.gnIosImgUrl);
            dest.writeString(this.gnName);
            dest.writeString(this.gnSeoCode);
            dest.writeInt(this.gnSortOrder);
            dest.writeString(this.gnTitle);
            dest.writeString(this.seoCodeFirstLetterUppercase);
        }

        /**
         * Reads fields in the same order writeToParcel writes them, ints in their exact slots
         * among the strings.
         */
        protected GenreNew(Parcel in) {
            this.gnAndroidImgUrl = in.readString();
            this.gnBgColor = in.readString();
            this.gnColor = in.readString();
            this.gnId = in.readInt();
            this.gnInfo = in.readString();
            this.gnIosImgUrl = in.readString();
            this.gnName = in.readString();
            this.gnSeoCode = in.readString();
            this.gnSortOrder = in.readInt();
            this.gnTitle = in.readString();
            this.seoCodeFirstLetterUppercase = in.readString();
        }

        public static final Creator<WebtoonTitle.GenreNew> CREATOR = new Creator<WebtoonTitle.GenreNew>() {
            @Override
            public WebtoonTitle.GenreNew createFromParcel(Parcel source) {
                return new WebtoonTitle.GenreNew(source);
            }

            @Override
            public WebtoonTitle.GenreNew[] newArray(int size) {
                return new WebtoonTitle.GenreNew[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getGnAndroidImgUrl() {
            return gnAndroidImgUrl;
        }

        public void setGnAndroidImgUrl(String gnAndroidImgUrl) {
            this.gnAndroidImgUrl = gnAndroidImgUrl;
        }

        public String getGnBgColor() {
            return gnBgColor;
        }

        public void setGnBgColor(String gnBgColor) {
            this.gnBgColor = gnBgColor;
        }

        public String getGnColor() {
            return gnColor;
        }

        public void setGnColor(String gnColor) {
            this.gnColor = gnColor;
        }

        public int getGnId() {
            return gnId;
        }

        public void setGnId(int gnId) {
            this.gnId = gnId;
        }

        public String getGnInfo() {
            return gnInfo;
        }

        public void setGnInfo(String gnInfo) {
            this.gnInfo = gnInfo;
        }

        public String getGnIosImgUrl() {
            return gnIosImgUrl;
        }

        public void setGnIosImgUrl(String gnIosImgUrl) {
            this.gnIosImgUrl = gnIosImgUrl;
        }

        public String getGnName() {
            return gnName;
        }

        public void setGnName(String gnName) {
            this.gnName = gnName;
        }

        public String getGnSeoCode() {
            return gnSeoCode;
        }

        public void setGnSeoCode(String gnSeoCode) {
            this.gnSeoCode = gnSeoCode;
        }

        public int getGnSortOrder() {
            return gnSortOrder;
        }

        public void setGnSortOrder(int gnSortOrder) {
            this.gnSortOrder = gnSortOrder;
        }

        public String getGnTitle() {
            return gnTitle;
        }

        public void setGnTitle(String gnTitle) {
            this.gnTitle = gnTitle;
        }

        public String getSeoCodeFirstLetterUppercase() {
            return seoCodeFirstLetterUppercase;
        }

        public void setSeoCodeFirstLetterUppercase(String seoCodeFirstLetterUppercase) {
            this.seoCodeFirstLetterUppercase = seoCodeFirstLetterUppercase;
        }
    }

    public static class SubGenreNewBean implements Parcelable {

        private String gsnBgColor;
        private String gsnColor;
        private int gsnId;
        private String gsnName;
        private String gsnTitle;

        public SubGenreNewBean() {
        }

        /**
         * The field order here must stay the same as in SubGenreNewBean(Parcel), which reads them
         * back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.gsnBgColor);
            dest.writeString(this.gsnColor);
            dest.writeInt(this.gsnId);
            dest.writeString(this.gsnName);
            dest.writeString(this.gsnTitle);
        }

        /**
         * Mirrors writeToParcel's order. WebtoonTitle reads a list of these through CREATOR, so a
         * mismatch misreads every later field of the outer title as well.
         */
        protected SubGenreNewBean(Parcel in) {
            this.gsnBgColor = in.readString();
            this.gsnColor = in.readString();
            this.gsnId = in.readInt();
            this.gsnName = in.readString();
            this.gsnTitle = in.readString();
        }

        public static final Creator<WebtoonTitle.SubGenreNewBean> CREATOR = new Creator<WebtoonTitle.SubGenreNewBean>() {
            @Override
            public WebtoonTitle.SubGenreNewBean createFromParcel(Parcel source) {
                return new WebtoonTitle.SubGenreNewBean(source);
            }

            @Override
            public WebtoonTitle.SubGenreNewBean[] newArray(int size) {
                return new WebtoonTitle.SubGenreNewBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getGsnBgColor() {
            return gsnBgColor;
        }

        public void setGsnBgColor(String gsnBgColor) {
            this.gsnBgColor = gsnBgColor;
        }

        public String getGsnColor() {
            return gsnColor;
        }

        public void setGsnColor(String gsnColor) {
            this.gsnColor = gsnColor;
        }

        public int getGsnId() {
            return gsnId;
        }

        public void setGsnId(int gsnId) {
            this.gsnId = gsnId;
        }

        public String getGsnName() {
            return gsnName;
        }

        public void setGsnName(String gsnName) {
            this.gsnName = gsnName;
        }

        public String getGsnTitle() {
            return gsnTitle;
        }

        public void setGsnTitle(String gsnTitle) {
            this.gsnTitle = gsnTitle;
        }
    }

    /**
     * Not parceled and not stored in the database, so it is lost when a WebtoonTitle crosses a
     * parcel.
     */
    public static class TitleNoticeSettings {
        private String barDisplayYn;     //해당 공지 노출 여부 ("Y", "N")
        private String display;
        private String linkAppUrl;     //앱 쪽에서의 링크 url
        private String linkMwebUrl;     //모바일웹에서의 링크 url
        private String linkPcwebUrl;     //pc웹에서의 링크 url
        private int linkTitleNo;     //작품 상세페이지 이동 시 titleNo
        private int linkType;     //링크 유형
        private int titleNo;     //작품번호

        public String getBarDisplayYn() {
            return barDisplayYn;
        }

        public String getDisplay() {
            return display;
        }

        public String getLinkAppUrl() {
            return linkAppUrl;
        }

        public String getLinkMwebUrl() {
            return linkMwebUrl;
        }

        public String getLinkPcwebUrl() {
            return linkPcwebUrl;
        }

        public int getLinkTitleNo() {
            return linkTitleNo;
        }

        public int getLinkType() {
            return linkType;
        }

        public int getTitleNo() {
            return titleNo;
        }

        public void setBarDisplayYn(String barDisplayYn) {
            this.barDisplayYn = barDisplayYn;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public void setLinkAppUrl(String linkAppUrl) {
            this.linkAppUrl = linkAppUrl;
        }

        public void setLinkMwebUrl(String linkMwebUrl) {
            this.linkMwebUrl = linkMwebUrl;
        }

        public void setLinkPcwebUrl(String linkPcwebUrl) {
            this.linkPcwebUrl = linkPcwebUrl;
        }

        public void setLinkTitleNo(int linkTitleNo) {
            this.linkTitleNo = linkTitleNo;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public void setTitleNo(int titleNo) {
            this.titleNo = titleNo;
        }
    }
}
