package com.naver.linewebtoon.episode.viewer.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.naver.linewebtoon.ad.model.PplInfo;
import com.naver.linewebtoon.cn.episode.model.TradeResult;
import com.naver.linewebtoon.cn.promotion.model.ViewerPromotionInfo;
import com.naver.linewebtoon.common.model.Asset;
import com.naver.linewebtoon.episode.list.model.PromotionSharePreviewInfo;
import com.naver.linewebtoon.episode.list.model.TitleAssitShareContent;
import com.naver.linewebtoon.novel.repository.api.bean.LinkWork;
import com.naver.linewebtoon.kpay.core.model.Account;
import com.naver.linewebtoon.pay.model.ProductInfo;
import com.naver.linewebtoon.title.TitleStatus;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EpisodeViewerData implements Parcelable {
    boolean newUser;
    private boolean isVIP;
    private boolean isWithPay;
    private boolean free;
    private String freeCouponName;
    private int totalCouponCount;
    private boolean isBorrow;
    private boolean freeLimitedUsed;
    boolean isPurchased;
    private boolean hasBorrowed;
    private boolean borrowed;
    private boolean canBorrow;

    private boolean canShare;
    protected boolean localMode;

    private int count;
    private String minDiscountName;
    private String discountText;
    private String discountRemainTime;
    private String minDiscount;

    private List<String> category;

    private boolean needShowDalvoLixDialog;
    private String chargeActivityYn;
    private String originalPrice;
    private ProductInfo product;
    private String autoPayText;
    private String isSale;
    int titleNo;
    String titleName;
    String titleThumbnail;
    int episodeNo;
    String episodeTitle;
    List<ImageInfo> imageInfoList;
    int nextEpisodeNo;
    int prevEpisodeNo;
    String linkUrl;
    int episodeSeq;
    String bgmDownloadUrl;
    int bgmPlayPosition;
    String bgmPlayImageUrl;
    boolean likeIt;
    int likeItCount;
    String background;
    String pictureAuthorName;
    String writingAuthorName;
    String[] weekday;
    String synopsis;
    String cboxObjectId;
    String creatorNote;
    TitleStatus titleStatus;
    String episodeThumbnail;
    boolean translateCompleted;
    String translateLikeItContentId;
    String translateTeamName;
    String genreCode;
    private String advImage;
    private String displayPlatform;
    String assitUrl;
    private String displayAccAdvYn;
    String translateLanguageCode;
    String translateLanguageName;
    int translateTeamVersion;
    String translatorSnapshotId;
    /** The fan translators of the episode (the fan-translation viewer's footer). */
    List<com.naver.linewebtoon.title.translation.model.Translator> translators;
    PromotionFeartoonInfo feartoonInfo;
    MotionToon motionToon;
    private NewUserPop newUserPop;
    private NewUserActivityBean newUserActivity;
    PplInfo pplInfo;
    PromotionSharePreviewInfo promotionSharePreviewInfo;
    private boolean popRecharge;
    String updateWeekday;
    int challengeTitleNo;
    int webtoonTitleNo;
    String restTerminationStatus;
    Asset asset;
    ExtraFeature extraFeature;
    int isAssit;
    int isCurAssit;
    TitleAssitShareContent titleAssitShareContent;
    String[] subGenre;
    Date lastEpisodeRegisterYmdt;
    int updateWeekdayKey;
    private ViewerPromotionInfo viewerPromotionInfo;

    /**
     * True if either the episode number or the sequence is 1, so an episode whose number differs
     * from its sequence still counts as first when one of the two is 1.
     */
    public boolean isFirstEpisode() {
        return getEpisodeNo() == 1 || getEpisodeSeq() == 1;
    }

    /**
     * Null and the empty string both mean no ad image.
     */
    public boolean isDisplayAdv() {
        return !TextUtils.isEmpty(advImage);
    }

    // True when the latest episode was registered less than a day ago
    public boolean isUpdated() {
        if (lastEpisodeRegisterYmdt == null) {
            return false;
        }
        return (System.currentTimeMillis() - lastEpisodeRegisterYmdt.getTime()) < TimeUnit.DAYS.toMillis(1);
    }

    /**
     * Returns true if any one paid route still applies to an episode the user does not already
     * own. A priority episode needs payment only when it has a nonzero price and is not purchased;
     * borrowing does not exempt it. For the free, borrowable and on-sale routes, any of purchased,
     * borrowed or freeLimitedUsed means no payment is needed. If none of the flags is set, the
     * result is false, so an episode with no pricing data reads as not needing payment.
     */
    public boolean needPay() {
        // A price of 0 lets a priority episode through even when it is not purchased.
        if (isPriority() && !isPurchased() && price != 0) {
            return true;
        }

        if (canFree() && !isPurchased() && !isBorrowed() && !isFreeLimitedUsed()) {
            return true;
        }

        if (isCanBorrow() && !isPurchased() && !isBorrowed() && !isFreeLimitedUsed()) {
            return true;
        }

        // getIsSale is true only when isSale is exactly "Y". Null, lowercase or any other value
        // counts as not on sale.
        if (getIsSale() && !isPurchased() && !isBorrowed() && !isFreeLimitedUsed()) {
            return true;
        }

        return false;
    }

    /**
     * Both values replace the current state together. Neither is parceled separately from the rest
     * of the object.
     */
    public void updateLikeItStatus(boolean likeIt, int likeItCount) {
        this.likeIt = likeIt;
        this.likeItCount = likeItCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel layout: this sequence and the reads in EpisodeViewerData(Parcel) must stay in
     * lockstep. Booleans go out as one byte each (1 or 0), a null enum as -1 and a null Date as
     * -1L.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.titleNo);
        dest.writeString(this.titleName);
        dest.writeString(this.titleThumbnail);
        dest.writeInt(this.episodeNo);
        dest.writeString(this.episodeTitle);
        // Written as a typed list so the constructor can rebuild it with ImageInfo.CREATOR.
        // Writing it with writeList instead would not match createTypedArrayList.
        dest.writeTypedList(imageInfoList);
        dest.writeInt(this.nextEpisodeNo);
        dest.writeInt(this.prevEpisodeNo);
        dest.writeString(this.linkUrl);
        dest.writeInt(this.episodeSeq);
        dest.writeString(this.bgmDownloadUrl);
        dest.writeInt(this.bgmPlayPosition);
        dest.writeString(this.bgmPlayImageUrl);
        dest.writeByte(this.likeIt ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeItCount);
        dest.writeString(this.background);
        dest.writeString(this.pictureAuthorName);
        dest.writeString(this.writingAuthorName);
        dest.writeStringArray(this.weekday);
        dest.writeString(this.synopsis);
        dest.writeString(this.cboxObjectId);
        dest.writeString(this.creatorNote);
        // Writes the ordinal, or -1 for null. The constructor maps the value back through
        // TitleStatus.values(), so both sides must agree on that order.
        dest.writeInt(this.titleStatus == null ? -1 : this.titleStatus.ordinal());
        dest.writeString(this.episodeThumbnail);
        dest.writeByte(this.translateCompleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.translateLikeItContentId);
        dest.writeString(this.translateTeamName);
        dest.writeString(this.genreCode);
        dest.writeString(this.translateLanguageCode);
        dest.writeString(this.translateLanguageName);
        dest.writeInt(this.translateTeamVersion);
        dest.writeString(this.translatorSnapshotId);
        dest.writeParcelable(this.feartoonInfo, flags);
        dest.writeParcelable(this.motionToon, flags);
        dest.writeParcelable(this.pplInfo, flags);
        dest.writeParcelable(this.promotionSharePreviewInfo, flags);
        dest.writeString(this.updateWeekday);
        dest.writeInt(this.challengeTitleNo);
        dest.writeInt(this.webtoonTitleNo);
        dest.writeString(this.restTerminationStatus);
        dest.writeParcelable(this.asset, flags);
        dest.writeParcelable(this.extraFeature, flags);
        dest.writeInt(this.isAssit);
        dest.writeInt(this.isCurAssit);
        dest.writeString(this.assitUrl);
        dest.writeParcelable(this.titleAssitShareContent, flags);
        dest.writeStringArray(this.subGenre);
        // A null date is written as -1L, and the constructor turns -1 back into null.
        dest.writeLong(this.lastEpisodeRegisterYmdt != null ? this.lastEpisodeRegisterYmdt.getTime() : -1L);
        dest.writeInt(this.updateWeekdayKey);
        dest.writeString(this.readerGender);
        dest.writeString(this.exposureTime);
        dest.writeInt(this.price);
        dest.writeSerializable(this.account);
        dest.writeByte(this.isPurchased ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPriority ? (byte) 1 : (byte) 0);
        dest.writeString(this.fontColor);
        dest.writeString(this.titleImage);
        dest.writeInt(this.latestEpisodeNo);
        dest.writeString(this.shortSynopsis);
        dest.writeParcelable(this.genreNew, flags);
        // Paired with readTypedList in the constructor, which always hands back a list, even when
        // null was written here.
        dest.writeTypedList(subGenreNew);
        dest.writeInt(this.totalServiceEpisodeCount);
        dest.writeInt(this.commentType);
        dest.writeString(this.topic);
        dest.writeString(this.topicContent);
        dest.writeString(this.newExposureTime);

    }

    public EpisodeViewerData() {
    }

    /**
     * Reads a list written by writeImageInfoList with writeList. This is a different encoding from
     * the typed list used by writeToParcel and the constructor, so the two cannot be mixed on one
     * parcel.
     */
    protected List<ImageInfo> readImageInfoList(Parcel in) {
        // The unchecked assignment relies on the parcel holding only ImageInfo items.
        List<ImageInfo> imageInfoList = in.readArrayList(ImageInfo.class.getClassLoader());
        return imageInfoList;
    }

    /**
     * Counterpart of readImageInfoList. Pair it only with that reader, never with
     * createTypedArrayList.
     */
    protected void writeImageInfoList(Parcel dest) {
        dest.writeList(this.imageInfoList);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any field added, removed or
     * reordered on one side must be changed on the other in the same position, or every later
     * value is read from the wrong slot. Fields that writeToParcel does not write come back with
     * their declared defaults after a round trip: the pay, coupon, borrow, discount and VIP flags,
     * category, product, share titles, viewer, titleType, autoPay and the popup coupons.
     */
    protected EpisodeViewerData(Parcel in) {
        this.titleNo = in.readInt();
        this.titleName = in.readString();
        this.titleThumbnail = in.readString();
        this.episodeNo = in.readInt();
        this.episodeTitle = in.readString();
        // Must match writeTypedList in writeToParcel. A null list comes back as null, not empty.
        this.imageInfoList = in.createTypedArrayList(ImageInfo.CREATOR);
        this.nextEpisodeNo = in.readInt();
        this.prevEpisodeNo = in.readInt();
        this.linkUrl = in.readString();
        this.episodeSeq = in.readInt();
        this.bgmDownloadUrl = in.readString();
        this.bgmPlayPosition = in.readInt();
        this.bgmPlayImageUrl = in.readString();
        this.likeIt = in.readByte() != 0;
        this.likeItCount = in.readInt();
        this.background = in.readString();
        this.pictureAuthorName = in.readString();
        this.writingAuthorName = in.readString();
        this.weekday = in.createStringArray();
        this.synopsis = in.readString();
        this.cboxObjectId = in.readString();
        this.creatorNote = in.readString();
        int tmpTitleStatus = in.readInt();
        // Rebuilds the enum from its ordinal, so the parceled value depends on the declaration
        // order of TitleStatus. Reordering its constants changes what is read back, and an ordinal
        // past the end throws. The value -1 means the status was null.
        this.titleStatus = tmpTitleStatus == -1 ? null : TitleStatus.values()[tmpTitleStatus];
        this.episodeThumbnail = in.readString();
        this.translateCompleted = in.readByte() != 0;
        this.translateLikeItContentId = in.readString();
        this.translateTeamName = in.readString();
        this.genreCode = in.readString();
        this.translateLanguageCode = in.readString();
        this.translateLanguageName = in.readString();
        this.translateTeamVersion = in.readInt();
        this.translatorSnapshotId = in.readString();
        this.feartoonInfo = in.readParcelable(PromotionFeartoonInfo.class.getClassLoader());
        this.motionToon = in.readParcelable(MotionToon.class.getClassLoader());
        this.pplInfo = in.readParcelable(PplInfo.class.getClassLoader());
        this.promotionSharePreviewInfo = in.readParcelable(PromotionSharePreviewInfo.class.getClassLoader());
        this.updateWeekday = in.readString();
        this.challengeTitleNo = in.readInt();
        this.webtoonTitleNo = in.readInt();
        this.restTerminationStatus = in.readString();
        this.asset = in.readParcelable(Asset.class.getClassLoader());
        this.extraFeature = in.readParcelable(ExtraFeature.class.getClassLoader());
        this.isAssit = in.readInt();
        this.isCurAssit = in.readInt();
        this.assitUrl = in.readString();
        this.titleAssitShareContent = in.readParcelable(TitleAssitShareContent.class.getClassLoader());
        this.subGenre = in.createStringArray();
        long tmpLastEpisodeRegisterYmdt = in.readLong();
        // The value -1 means the date was null when it was written.
        this.lastEpisodeRegisterYmdt = tmpLastEpisodeRegisterYmdt == -1 ? null : new Date(tmpLastEpisodeRegisterYmdt);
        updateWeekdayKey = in.readInt();
        this.readerGender = in.readString();
        this.exposureTime = in.readString();
        this.price = in.readInt();
        this.account = (Account) in.readSerializable();
        this.isPurchased = in.readByte() != 0;
        this.isPriority = in.readByte() != 0;
        this.fontColor = in.readString();
        this.titleImage = in.readString();
        this.latestEpisodeNo = in.readInt();
        this.shortSynopsis = in.readString();
        this.genreNew = in.readParcelable(WebtoonTitle.GenreNew.class.getClassLoader());
        if (subGenreNew == null) {
            subGenreNew = new ArrayList<>();
        }
        // The constructor always leaves subGenreNew non-null, because readTypedList fills an
        // existing list rather than creating one. A null or empty list written by writeToParcel
        // comes back as an empty list here.
        in.readTypedList(subGenreNew, WebtoonTitle.SubGenreNewBean.CREATOR);
        this.totalServiceEpisodeCount = in.readInt();
        this.commentType = in.readInt();
        this.topic = in.readString();
        this.topicContent = in.readString();
        this.newExposureTime = in.readString();
    }

    /**
     * Used by the platform to rebuild instances, so the class must keep the Parcel constructor.
     */
    public static final Creator<EpisodeViewerData> CREATOR = new Creator<EpisodeViewerData>() {
        @Override
        public EpisodeViewerData createFromParcel(Parcel source) {
            return new EpisodeViewerData(source);
        }

        @Override
        public EpisodeViewerData[] newArray(int size) {
            return new EpisodeViewerData[size];
        }
    };

    public List<String> getCategory() {
        return category;
    }

    public int getTotalCouponCount() {
        return totalCouponCount;
    }

    public String getFreeCouponName() {
        return freeCouponName;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public boolean isWithPay() {
        return isWithPay;
    }

    public void setWithPay(boolean withPay) {
        isWithPay = withPay;
    }

    public String getAutoPayText() {
        return autoPayText;
    }

    public boolean isNeedShowDalvoLixDialog() {
        return needShowDalvoLixDialog;
    }

    public void setNeedShowDalvoLixDialog(boolean needShowDalvoLixDialog) {
        this.needShowDalvoLixDialog = needShowDalvoLixDialog;
    }

    public String getDisplayAccAdvYn() {
        return displayAccAdvYn;
    }

    public String getAssitUrl() {
        return assitUrl;
    }

    public String getAdvImage() {
        return advImage;
    }

    /**
     * Returns the raw int, unlike getIsCurAssit, which converts its field to a boolean.
     */
    public int getIsAssit() {
        return isAssit;
    }

    /**
     * Only the value 1 counts as true. Every other int, including 2 or -1, returns false.
     */
    public boolean getIsCurAssit() {
        return isCurAssit == 1;
    }

    public TitleAssitShareContent getTitleAssitShareContent() {
        return titleAssitShareContent;
    }

    public Asset getAsset() {
        return asset;
    }

    public String getDisplayPlatform() {
        return displayPlatform;
    }

    public void setDisplayPlatform(String displayPlatform) {
        this.displayPlatform = displayPlatform;
    }

    public ViewerPromotionInfo getViewerPromotionInfo() {
        return viewerPromotionInfo;
    }

    public void setViewerPromotionInfo(ViewerPromotionInfo viewerPromotionInfo) {
        this.viewerPromotionInfo = viewerPromotionInfo;
    }

    public List<WebtoonTitle.SubGenreNewBean> getSubGenreNew() {
        return subGenreNew;
    }

    public WebtoonTitle.GenreNew getGenreNew() {
        return genreNew;
    }

    public ExtraFeature getExtraFeature() {
        return extraFeature;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    int price;
    Account account;

    /**
     * Starts empty rather than null, but is not parceled, so it is only kept on the original
     * object.
     */
    String shareMainTitle = "";
    String shareSubTitle = "";

    String readerGender;
    String exposureTime;

    String iconInfo;
    String shortSynopsis;

    String fontColor;
    String titleImage;
    int latestEpisodeNo;
    WebtoonTitle.GenreNew genreNew;
    List<WebtoonTitle.SubGenreNewBean> subGenreNew;
    int totalServiceEpisodeCount;
    private PopupsCoupon popupsCoupon;
    private List<PopupsCoupon> popupsCouponNewList;
    private TradeResult tradeInfo;
    /**
     * The default of 1 applies to new objects. A parceled object always carries the value it was
     * written with.
     */
    int commentType = 1;
    String topic;
    String topicContent;
    String newExposureTime;
    List<ImageInfo> imageInfo;
    String viewer = "";
    public int titleType = 1;
    /**
     * This default survives parceling only because the field is never written, so a round trip
     * always resets it to "2".
     */
    private String autoPay = "2";
    long likeitCount;
    LinkWork linkWork;
    String rechargeButtonContent;

    public String getShareMainTitle() {
        return shareMainTitle;
    }

    public void setShareMainTitle(String shareMainTitle) {
        this.shareMainTitle = shareMainTitle;
    }

    public String getShareSubTitle() {
        return shareSubTitle;
    }

    public void setShareSubTitle(String shareSubTitle) {
        this.shareSubTitle = shareSubTitle;
    }

    public String getIconInfo() {
        return iconInfo;
    }

    public String getShortSynopsis() {
        return shortSynopsis;
    }

    public void setShortSynopsis(String shortSynopsis) {
        this.shortSynopsis = shortSynopsis;
    }

    public String getExposureTime() {
        return exposureTime;
    }

    public void setExposureTime(String exposureTime) {
        this.exposureTime = exposureTime;
    }

    public String getReaderGender() {
        return readerGender;
    }

    public String getRechargeButtonContent() {
        return rechargeButtonContent;
    }

    public boolean isNewUser() {
        return newUser;
    }

    /**
     * Returns the imageInfo field, which is never parceled and which setImageInfo does not set.
     */
    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public String getViewer() {
        return viewer;
    }

    public void setViewer(String viewer) {
        this.viewer = viewer;
    }

    /**
     * Reads the long likeitCount, not the int likeItCount that is parceled.
     */
    public long getLikeitCount() {
        return likeitCount;
    }

    public LinkWork getLinkWork() {
        return linkWork;
    }

    public String getAutoPay() {
        return autoPay;
    }

    public void setAutoPay(String autoPay) {
        this.autoPay = autoPay;
    }

    public boolean isVIP() {
        return isVIP;
    }


    public void setAutoPayText(String autoPayText) {
        this.autoPayText = autoPayText;
    }

    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }

    public int getLatestEpisodeNo() {
        return latestEpisodeNo;
    }

    public void setLatestEpisodeNo(int latestEpisodeNo) {
        this.latestEpisodeNo = latestEpisodeNo;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getNewExposureTime() {
        return newExposureTime;
    }


    public NewUserPop getNewUserPop() {
        return newUserPop;
    }

    public String getUpdateWeekday() {
        return updateWeekday;
    }

    public void setUpdateWeekday(String updateWeekday) {
        this.updateWeekday = updateWeekday;
    }

    public int getUpdateWeekdayKey() {
        return updateWeekdayKey;
    }

    public Date getLastEpisodeRegisterYmdt() {
        return lastEpisodeRegisterYmdt;
    }

    public MotionToon getMotionToon() {
        return motionToon;
    }

    public int getTranslateTeamVersion() {
        return translateTeamVersion;
    }

    public PromotionSharePreviewInfo getPromotionSharePreviewInfo() {
        return promotionSharePreviewInfo;
    }

    public PromotionFeartoonInfo getFeartoonInfo() {
        return feartoonInfo;
    }

    public List<com.naver.linewebtoon.title.translation.model.Translator> getTranslators() {
        return translators;
    }

    public String getTranslatorSnapshotId() {
        return translatorSnapshotId;
    }

    public String getDiscountRemainTime() {
        return discountRemainTime;
    }

    public void setDiscountRemainTime(String discountRemainTime) {
        this.discountRemainTime = discountRemainTime;
    }

    public int getChallengeTitleNo() {
        return challengeTitleNo;
    }

    public int getWebtoonTitleNo() {
        return webtoonTitleNo;
    }

    public void setWebtoonTitleNo(int webtoonTitleNo) {
        this.webtoonTitleNo = webtoonTitleNo;
    }

    public String getRestTerminationStatus() {
        return restTerminationStatus;
    }

    public void setRestTerminationStatus(String restTerminationStatus) {
        this.restTerminationStatus = restTerminationStatus;
    }

    public NewUserActivityBean getNewUserActivity() {
        return newUserActivity;
    }

    public void setNewUserActivity(NewUserActivityBean newUserActivity) {
        this.newUserActivity = newUserActivity;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getMinDiscountName() {
        return minDiscountName;
    }

    public void setMinDiscountName(String minDiscountName) {
        this.minDiscountName = minDiscountName;
    }

    public String getDiscountText() {
        return discountText;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public String getMinDiscount() {
        return minDiscount;
    }

    public void setMinDiscount(String minDiscount) {
        this.minDiscount = minDiscount;
    }

    public void setNewUserPop(NewUserPop newUserPop) {
        this.newUserPop = newUserPop;
    }

    public void setDisplayAccAdvYn(String displayAccAdvYn) {
        this.displayAccAdvYn = displayAccAdvYn;
    }

    public boolean isPopRecharge() {
        return popRecharge;
    }

    public void setPopRecharge(boolean popRecharge) {
        this.popRecharge = popRecharge;
    }

    public boolean isCanBorrow() {
        return canBorrow;
    }

    public void setCanBorrow(boolean canBorrow) {
        this.canBorrow = canBorrow;
    }

    public boolean isCanShare() {
        return canShare;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

    public boolean isBorrowed() {
        return borrowed;
    }

    public void setBorrowed(boolean borrowed) {
        this.borrowed = borrowed;
    }

    public boolean isHasBorrowed() {
        return hasBorrowed;
    }

    public void setHasBorrowed(boolean hasBorrowed) {
        this.hasBorrowed = hasBorrowed;
    }

    public String getChargeActivityYn() {
        return chargeActivityYn;
    }

    public void setChargeActivityYn(String chargeActivityYn) {
        this.chargeActivityYn = chargeActivityYn;
    }

    public String getOpenVipImage() {
        return openVipImage;
    }

    public void setOpenVipImage(String openVipImage) {
        this.openVipImage = openVipImage;
    }

    private String openVipImage;

    public boolean isBorrow() {
        return isBorrow;
    }

    public void setIsBorrow(boolean borrow) {
        isBorrow = borrow;
    }

    public String getGenreCode() {
        return genreCode;
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    public void setPurchased(boolean mIsPurchased) {
        this.isPurchased = mIsPurchased;
    }

    public boolean isFreeLimitedUsed() {
        return freeLimitedUsed;
    }

    public void setFreeLimitedUsed(boolean freeLimitedUsed) {
        this.freeLimitedUsed = freeLimitedUsed;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public void setTitleNo(int titleNo) {
        this.titleNo = titleNo;
    }

    /**
     * Reports the free flag, which is not parceled and so is false after a round trip.
     */
    public boolean canFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setTradeInfo(TradeResult tradeInfo) {
        this.tradeInfo = tradeInfo;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    public void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public TradeResult getTradeInfo() {
        return tradeInfo;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleThumbnail() {
        return titleThumbnail;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public List<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    public int getNextEpisodeNo() {
        return nextEpisodeNo;
    }

    public int getPrevEpisodeNo() {
        return prevEpisodeNo;
    }

    public boolean isLikeIt() {
        return likeIt;
    }

    public int getLikeItCount() {
        return likeItCount;
    }

    /**
     * Sets the long likeitCount, which is separate from the int likeItCount returned by
     * getLikeItCount and set by updateLikeItStatus.
     */
    public void setLikeitCount(int likeitCount) {
        this.likeitCount = likeitCount;
    }

    public String getBackground() {
        return background;
    }

    public String getPictureAuthorName() {
        return pictureAuthorName;
    }

    public String getWritingAuthorName() {
        return writingAuthorName;
    }

    public String[] getWeekday() {
        return weekday;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getCboxObjectId() {
        return cboxObjectId;
    }

    public String getCreatorNote() {
        return creatorNote;
    }

    public TitleStatus getTitleStatus() {
        return titleStatus;
    }

    public String getEpisodeThumbnail() {
        return episodeThumbnail;
    }

    public int getEpisodeSeq() {
        return episodeSeq;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * Assigns imageInfoList, the list that is parceled and returned by getImageInfoList. It does
     * not touch the imageInfo field that getImageInfo returns.
     */
    public void setImageInfo(List<ImageInfo> imageInfo) {
        this.imageInfoList = imageInfo;
    }

    public boolean isTranslateCompleted() {
        return translateCompleted;
    }

    public String getTranslateLikeItContentId() {
        return translateLikeItContentId;
    }

    public String getTranslateTeamName() {
        return translateTeamName;
    }

    public String getBgmDownloadUrl() {
        return bgmDownloadUrl;
    }

    public int getBgmPlayPosition() {
        return bgmPlayPosition;
    }

    public String getBgmPlayImageUrl() {
        return bgmPlayImageUrl;
    }

    public String getTranslateLanguageCode() {
        return translateLanguageCode;
    }

    public String getTranslateLanguageName() {
        return translateLanguageName;
    }

    public boolean isLocalMode() {
        return localMode;
    }

    public void setLocalMode(boolean localMode) {
        this.localMode = localMode;
    }

    boolean isPriority;

    public boolean isPriority() {
        return isPriority;
    }

    public void setPriority(boolean priority) {
        isPriority = priority;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public ProductInfo getProduct() {
        return product;
    }

    public void setProduct(ProductInfo product) {
        this.product = product;
    }

    public String[] getSubGenre() {
        return subGenre;
    }

    public void setIsSale(String isSale) {
        this.isSale = isSale;
    }

    /**
     * Only the exact string "Y" counts as true. Null and "y" are false.
     */
    public boolean getIsSale() {
        return "Y".equals(isSale);
    }

    public void setSubGenre(String[] subGenre) {
        this.subGenre = subGenre;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setTitleAssitShareContent(TitleAssitShareContent mTitleAssitShareContent) {
        this.titleAssitShareContent = mTitleAssitShareContent;
    }

    public void setIsAssit(int isAssit) {
        this.isAssit = isAssit;
    }

    public void setAssitUrl(String assitUrl) {
        this.assitUrl = assitUrl;
    }

    public void setAdvImage(String advImage) {
        this.advImage = advImage;
    }

    public PplInfo getPplInfo() {
        return pplInfo;
    }

    public void setPplInfo(PplInfo pplInfo) {
        this.pplInfo = pplInfo;
    }

    public void setGenreNew(WebtoonTitle.GenreNew mGenreNew) {
        this.genreNew = mGenreNew;
    }

    public void setSubGenreNew(List<WebtoonTitle.SubGenreNewBean> subGenreNew) {
        this.subGenreNew = subGenreNew;
    }

    public void setNewExposureTime(String newExposureTime) {
        this.newExposureTime = newExposureTime;
    }

    public void setTotalCouponCount(int mTotalCouponCount) {
        this.totalCouponCount = mTotalCouponCount;
    }

    public void setFreeCouponName(String mFreeCouponName) {
        this.freeCouponName = mFreeCouponName;
    }

    public void setTotalServiceEpisodeCount(int mTotalServiceEpisodeCount) {
        this.totalServiceEpisodeCount = mTotalServiceEpisodeCount;
    }

    public int getTotalServiceEpisodeCount() {
        return totalServiceEpisodeCount;
    }

    public PopupsCoupon getPopupsCoupon() {
        return popupsCoupon;
    }

    public void setPopupsCoupon(PopupsCoupon mPopupsCoupon) {
        this.popupsCoupon = mPopupsCoupon;
    }

    public void setPopupsCouponNewList(List<PopupsCoupon> mPopupsCouponNewList) {
        this.popupsCouponNewList = mPopupsCouponNewList;
    }

    public List<PopupsCoupon> getPopupsCouponNewList() {
        return popupsCouponNewList;
    }

}
