package com.naver.linewebtoon.episode.viewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.naver.linewebtoon.cn.episode.model.TradeResult;
import com.naver.linewebtoon.cn.promotion.model.ViewerPromotionInfo;
import com.naver.linewebtoon.common.model.Asset;
import com.naver.linewebtoon.episode.list.model.PromotionSharePreviewInfo;
import com.naver.linewebtoon.episode.list.model.TitleAssitShareContent;
import com.naver.linewebtoon.novel.repository.api.bean.LinkWork;
import com.naver.linewebtoon.kpay.core.model.Account;
import com.naver.linewebtoon.pay.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Episode data shown by the viewer, filled from JSON and carried between components as a
 * Parcelable. T is the image item type held in imageInfo. Only part of the fields survive
 * parceling; see writeToParcel.
 */
public class EpisodeViewInfo<T extends ImageInfo> implements Parcelable {
    /**
     * 漫画ID
     *
     */
    private int episodeNo;
    /**
     * 漫画展示内容数组
     *
     */
    private List<T> imageInfo;
    /**
     * 漫画序号
     *
     */
    private int episodeSeq;
    /**
     * 总集数
     *
     */
    private int count;
    private String episodeTitle;

    private String linkUrl;

    private String writingAuthorName;
    /**
     * 画师名字
     *
     */
    private String pictureAuthorName;
    /**
     * 点赞数量
     *
     */
    private int likeItCount;
    /**
     * 是否点赞
     *
     */
    private boolean likeIt;

    private String bgmDownloadUrl;

    private String bgmPlayImageUrl;

    private int bgmPlaySortOrder;

    private MotionToon motionToon;

    private Asset asset;

    private ExtraFeature extraFeature;
    /**
     * 当前漫画的发布周
     */
    private String weekday;

    private Account account;
    /**
     * 是否已经购买
     */
    @JsonProperty("isPurchased")
    @SerializedName("isPurchased")
    private boolean purchased;
    /**
     * 是否优先观看
     */
    @JsonProperty("isPriority")
    @SerializedName("isPriority")
    private boolean priority;


    private String readerGender;

    private boolean canFree;
    /**
     * 当前主题模块id
     */
    private String topic;
    /**
     * 当前主题介绍
     */
    private String topicContent;

    /**
     * 下一集标题对应的漫画ID
     *
     */
    private int nextEpisodeNo;
    /**
     * 上一集标题对应的漫画ID
     *
     */
    private int previousEpisodeNo;

    private LinkWork linkWork;
    /**
     * 下一漫画的图片地址
     *
     */
    private String nextEpisodeFirstImage;
    /**
     * 当前漫画的图片地址
     *
     */
    private String thumbnailImageUrl;

    private PromotionSharePreviewInfo promotionSharePreviewInfo;

    private PromotionFeartoonInfo promotionFeartoonInfo;
    private String creatorNote;

    private String translatorSnapshotId;
    private ProductInfo product; //订阅产品
    /**
     * The number of coins needed for this paid episode, stored as an int. It is parceled;
     * originalPrice is a string and is not.
     */
    private int price;//当前集付费漫画需要支付漫币数量
    /**
     * exposureTime and newExposureTime are separate strings and are both parceled.
     */
    private String exposureTime;
    /**
     * 优惠券总数量
     */
    private int totalCouponCount;
    private String freeCouponName;
    private boolean borrowed;
    private boolean isWithPay;//是否关联付费章节
    /**
     * 是否已免费领取优惠券
     */

    private boolean freeLimitedUsed;
    private TradeResult tradeInfoNew;
    private String displayPlatform;


    private String discountText;
    private String iconInfo;
    private String advImage;
    private String displayAccAdvYn;
    private String minDiscount;
    private String minDiscountName;
    /**
     * Defaults to "N" when the response omits it.
     */
    private String isSale = "N";//是否是官漫
    private String originalPrice;//原价
    private boolean popRecharge;
    private String rechargeButtonContent;
    /**
     * 是否为新人
     */
    private boolean newUser;
    /**
     * 新人活动入口信息
     */
    private NewUserActivityBean newUserActivity;


    /**
     * 活动专区
     */
    private ViewerPromotionInfo viewerPromotionInfo;
    private String openVipImageNew;
    /**
     * 默认为2
     */
    private String autoPay = "2";
    /**
     * Flags ending in Yn hold strings such as "Y", not booleans, so compare them as strings.
     */
    private String chargeActivityYn;
    private TitleAssitShareContent titleAssitShareContent;
    /**
     * 大于0为已经助力
     * 反之
     */
    private int isAssit;
    private String assitUrl;
    private boolean isBorrow;
    private NewUserPop newUserPop;
    private List<String> category;

    /**
     * Defaults to 1 (all comments shown) when the response omits it.
     */
    private int commentType = 1;  //0关闭 1全部 2评论仅提交后可见

    private boolean hasBorrowed; //是否借过这一话

    private boolean canBorrow; //是否能借这一话

    private String newExposureTime;
    /**
     * The share titles start empty rather than null, so callers can use them without a null check
     * unless a setter passes null.
     */
    private String shareMainTitle = "";
    private String shareSubTitle = "";
    private List<PopupsCoupon> popupsCouponNewList;
    private PopupsCoupon popupsCoupon;
    private String vipYn;


    public EpisodeViewInfo() {
    }


    /**
     * True only for the exact string "Y"; null, "N", lowercase "y" or any other value means not
     * VIP.
     */
    public boolean isVIP() {
        return "Y".equals(vipYn);
    }

    public void setVipYn(String vipYn) {
        this.vipYn = vipYn;
    }

    public int getLikeItCount() {
        return likeItCount;
    }

    public void setLikeItCount(int likeItCount) {
        this.likeItCount = likeItCount;
    }

    public boolean isLikeIt() {
        return likeIt;
    }

    public void setLikeIt(boolean likeIt) {
        this.likeIt = likeIt;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public MotionToon getMotionToon() {
        return motionToon;
    }

    public void setMotionToon(MotionToon motionToon) {
        this.motionToon = motionToon;
    }

    public PopupsCoupon getPopupsCoupon() {
        return popupsCoupon;
    }

    public void setPopupsCoupon(PopupsCoupon popupsCoupon) {
        this.popupsCoupon = popupsCoupon;
    }

    public String getWritingAuthorName() {
        return writingAuthorName;
    }

    public void setWritingAuthorName(String writingAuthorName) {
        this.writingAuthorName = writingAuthorName;
    }

    public String getPictureAuthorName() {
        return pictureAuthorName;
    }

    public void setPictureAuthorName(String pictureAuthorName) {
        this.pictureAuthorName = pictureAuthorName;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getWeekday() {
        return weekday;
    }

    public ExtraFeature getExtraFeature() {
        return extraFeature;
    }

    public void setExtraFeature(ExtraFeature extraFeature) {
        this.extraFeature = extraFeature;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getCategory() {
        return category;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }


    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }


    public NewUserPop getNewUserPop() {
        return newUserPop;
    }

    public void setNewUserPop(NewUserPop newUserPop) {
        this.newUserPop = newUserPop;
    }

    public int getIsCurAssit() {
        return isCurAssit;

    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    /**
     * A value above 0 means the reading time is reset. It is parceled right after isAssit.
     */
    private int isCurAssit;//大于0重置阅读时间

    public void setIsCurAssit(int isCurAssit) {
        this.isCurAssit = isCurAssit;
    }

    public String getAssitUrl() {
        return assitUrl;
    }

    public void setAssitUrl(String assitUrl) {
        this.assitUrl = assitUrl;
    }

    public TitleAssitShareContent getTitleAssitShareContent() {
        return titleAssitShareContent;
    }

    public void setTitleAssitShareContent(TitleAssitShareContent titleAssitShareContent) {
        this.titleAssitShareContent = titleAssitShareContent;
    }

    public String getAutoPay() {
        return autoPay;
    }

    public void setAutoPay(String autoPay) {
        this.autoPay = autoPay;
    }

    public String getOpenVipImageNew() {
        return openVipImageNew;
    }

    public void setOpenVipImageNew(String openVipImageNew) {
        this.openVipImageNew = openVipImageNew;
    }

    public ViewerPromotionInfo getViewerPromotionInfo() {
        return viewerPromotionInfo;
    }

    public void setViewerPromotionInfo(ViewerPromotionInfo viewerPromotionInfo) {
        this.viewerPromotionInfo = viewerPromotionInfo;
    }

    public NewUserActivityBean getNewUserActivity() {
        return newUserActivity;
    }

    public void setNewUserActivity(NewUserActivityBean newUserActivity) {
        this.newUserActivity = newUserActivity;
    }

    public String getRechargeButtonContent() {
        return rechargeButtonContent;
    }

    public void setRechargeButtonContent(String rechargeButtonContent) {
        this.rechargeButtonContent = rechargeButtonContent;
    }

    public void setPopRecharge(boolean popRecharge) {
        this.popRecharge = popRecharge;
    }

    public boolean isPopRecharge() {
        return popRecharge;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<PopupsCoupon> getPopupsCouponNewList() {
        return popupsCouponNewList;
    }

    public void setPopupsCouponNewList(List<PopupsCoupon> popupsCouponNewList) {
        this.popupsCouponNewList = popupsCouponNewList;
    }

    public ProductInfo getProduct() {
        return product;
    }

    public void setProduct(ProductInfo product) {
        this.product = product;
    }

    public String getIsSale() {
        return isSale;
    }

    public void setIsSale(String isSale) {
        this.isSale = isSale;
    }

    public String getChargeActivityYn() {
        return chargeActivityYn;
    }

    public void setChargeActivityYn(String chargeActivityYn) {
        this.chargeActivityYn = chargeActivityYn;
    }

    public String getDisplayAccAdvYn() {
        return displayAccAdvYn;
    }

    public void setDisplayAccAdvYn(String displayAccAdvYn) {
        this.displayAccAdvYn = displayAccAdvYn;
    }

    public String getMinDiscountName() {
        return minDiscountName;
    }

    public void setMinDiscountName(String minDiscountName) {
        this.minDiscountName = minDiscountName;
    }

    public String getMinDiscount() {
        return minDiscount;
    }

    public void setMinDiscount(String minDiscount) {
        this.minDiscount = minDiscount;
    }


    public String getAdvImage() {
        return advImage;
    }

    public void setAdvImage(String advImage) {
        this.advImage = advImage;
    }


    public String getIconInfo() {
        return iconInfo;
    }

    public void setIconInfo(String iconInfo) {
        this.iconInfo = iconInfo;
    }

    public String getFreeCouponName() {
        return freeCouponName;
    }

    public void setFreeCouponName(String freeCouponName) {
        this.freeCouponName = freeCouponName;
    }

    public boolean isCanBorrow() {
        return canBorrow;
    }

    public void setCanBorrow(boolean canBorrow) {
        this.canBorrow = canBorrow;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setIsWithPay(boolean withPay) {
        isWithPay = withPay;
    }

    public TradeResult getTradeInfoNew() {
        return tradeInfoNew;
    }

    public void setTradeInfoNew(TradeResult tradeInfoNew) {
        this.tradeInfoNew = tradeInfoNew;
    }

    public String getDiscountText() {
        return discountText;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public String getDisplayPlatform() {
        return displayPlatform;
    }

    public void setDisplayPlatform(String displayPlatform) {
        this.displayPlatform = displayPlatform;
    }

    public PromotionFeartoonInfo getPromotionFeartoonInfo() {
        return promotionFeartoonInfo;
    }

    public void setPromotionFeartoonInfo(PromotionFeartoonInfo promotionFeartoonInfo) {
        this.promotionFeartoonInfo = promotionFeartoonInfo;
    }

    public String getTranslatorSnapshotId() {
        return translatorSnapshotId;
    }

    public void setTranslatorSnapshotId(String translatorSnapshotId) {
        this.translatorSnapshotId = translatorSnapshotId;
    }

    public boolean isFreeLimitedUsed() {
        return freeLimitedUsed;
    }

    public void setFreeLimitedUsed(boolean freeLimitedUsed) {
        this.freeLimitedUsed = freeLimitedUsed;
    }

    public String getExposureTime() {
        return exposureTime;
    }

    public void setExposureTime(String exposureTime) {
        this.exposureTime = exposureTime;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getTotalCouponCount() {
        return totalCouponCount;
    }

    public void setTotalCouponCount(int totalCouponCount) {
        this.totalCouponCount = totalCouponCount;
    }

    public LinkWork getLinkWork() {
        return linkWork;
    }

    public void setLinkWork(LinkWork linkWork) {
        this.linkWork = linkWork;
    }

    public boolean isBorrowed() {
        return borrowed;
    }

    /**
     * Sets borrowed. hasBorrowed and isBorrow are separate fields with their own accessors.
     */
    public void setIsBorrowed(boolean borrowed) {
        this.borrowed = borrowed;
    }

    /**
     * Response envelope that holds the episode together with the recharge, promotion and new-user
     * data sent beside it. Its getters and setters use the raw EpisodeViewInfo type, so T is not
     * checked when the episode is set or read.
     */
    public static class ResultWrapper<T extends ImageInfo> {
        EpisodeViewInfo<T> episodeInfo;

        private boolean popRecharge;
        private ProductInfo product;
        private String rechargeButtonContent;
        /**
         * Stored here as viewerActivityInfo; EpisodeViewInfo holds the same kind of data under
         * viewerPromotionInfo.
         */
        private ViewerPromotionInfo viewerActivityInfo;
        /**
         * 是否为新人
         */
        private boolean newUser;

        private String advImage;


        /**
         * 新人活动入口信息
         */

        private NewUserActivityBean newUserActivity;

        /** The author's Patreon page, shown in the challenge viewer's footer. */
        private com.naver.linewebtoon.title.challenge.model.PatreonAuthorInfo patreonAuthorInfo;

        private String iconInfo;

        private NewUserPop newUserPop;

        private String newUserActivityProductId;

        public EpisodeViewInfo getEpisodeInfo() {
            return episodeInfo;
        }

        public com.naver.linewebtoon.title.challenge.model.PatreonAuthorInfo getPatreonAuthorInfo() {
            return patreonAuthorInfo;
        }

        public void setEpisodeInfo(EpisodeViewInfo episodeInfo) {
            this.episodeInfo = episodeInfo;
        }

        public boolean isPopRecharge() {
            return popRecharge;
        }

        public void setPopRecharge(boolean popRecharge) {
            this.popRecharge = popRecharge;
        }

        public ProductInfo getProduct() {
            return product;
        }

        public void setProduct(ProductInfo product) {
            this.product = product;
        }

        public String getRechargeButtonContent() {
            return rechargeButtonContent;
        }

        public void setRechargeButtonContent(String rechargeButtonContent) {
            this.rechargeButtonContent = rechargeButtonContent;
        }

        public ViewerPromotionInfo getViewerActivityInfo() {
            return viewerActivityInfo;
        }

        public void setViewerActivityInfo(ViewerPromotionInfo viewerActivityInfo) {
            this.viewerActivityInfo = viewerActivityInfo;
        }

        /**
         * Whether new user.
         *
         * @return the boolean
         */
        public boolean isNewUser() {
            return newUser;
        }

        /**
         * Sets is new user.
         *
         * @param newUser the new user
         */
        public void setNewUser(boolean newUser) {
            this.newUser = newUser;
        }


        public String getAdvImage() {
            return advImage;
        }

        public void setAdvImage(String advImage) {
            this.advImage = advImage;
        }


        public NewUserPop getNewUserPop() {
            return newUserPop;
        }

        public void setNewUserPop(NewUserPop newUserPop) {
            this.newUserPop = newUserPop;
        }

        public String getIconInfo() {
            return iconInfo;
        }

        public void setIconInfo(String iconInfo) {
            this.iconInfo = iconInfo;
        }

        public NewUserActivityBean getNewUserActivity() {
            return newUserActivity;
        }

        public void setNewUserActivity(NewUserActivityBean newUserActivity) {
            this.newUserActivity = newUserActivity;
        }

        public String getNewUserActivityProductId() {
            return newUserActivityProductId;
        }

        public void setNewUserActivityProductId(String newUserActivityProductId) {
            this.newUserActivityProductId = newUserActivityProductId;
        }
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format: the Parcel constructor reads the same fields in
        // the same order, so any field added, removed or moved must change both places together,
        // or every later value is read from the wrong bytes.
        dest.writeInt(this.episodeNo);
        // written as a parcelable array so the constructor can read it back with readParcelableArray
        dest.writeParcelableArray(this.imageInfo == null ? null : this.imageInfo.toArray(new ImageInfo[0]), flags);
        dest.writeInt(this.episodeSeq);
        dest.writeInt(this.count);
        dest.writeString(this.episodeTitle);
        dest.writeString(this.linkUrl);
        dest.writeInt(this.nextEpisodeNo);
        dest.writeInt(this.previousEpisodeNo);
        dest.writeInt(this.likeItCount);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.likeIt ? (byte) 1 : (byte) 0);
        dest.writeString(this.bgmDownloadUrl);
        dest.writeString(this.bgmPlayImageUrl);
        dest.writeInt(this.bgmPlaySortOrder);
        dest.writeString(this.thumbnailImageUrl);
        dest.writeString(this.nextEpisodeFirstImage);
        dest.writeString(this.creatorNote);
        dest.writeString(this.writingAuthorName);
        dest.writeString(this.pictureAuthorName);
        // Nested parcelables are written with the same flags; each is read back with its own class
        // loader in the constructor.
        dest.writeParcelable(this.motionToon, flags);
        dest.writeString(this.translatorSnapshotId);
        dest.writeParcelable(this.promotionSharePreviewInfo, flags);
        dest.writeParcelable(this.promotionFeartoonInfo, flags);
        dest.writeString(this.weekday);
        dest.writeParcelable(this.asset, flags);
        dest.writeParcelable(this.extraFeature, flags);
        dest.writeInt(this.isAssit);
        dest.writeInt(this.isCurAssit);
        dest.writeString(this.assitUrl);
        dest.writeParcelable(this.titleAssitShareContent, flags);
        dest.writeString(this.exposureTime);
        dest.writeInt(this.price);
        dest.writeSerializable(this.account);
        dest.writeByte(this.purchased ? (byte) 1 : (byte) 0);
        dest.writeByte(this.priority ? (byte) 1 : (byte) 0);
        dest.writeString(this.readerGender);
        // commentType is an int with the codes 0 (closed), 1 (all) and 2 (visible only after
        // submitting), so the raw value travels as is.
        dest.writeInt(this.commentType);
        dest.writeString(this.topic);
        dest.writeString(this.topicContent);
        dest.writeString(this.newExposureTime);
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    /**
     * Rebuilds the object from a Parcel in exactly the order writeToParcel wrote it. Fields that
     * writeToParcel skips keep their defaults: false, 0, null, or the initializers such as
     * commentType = 1, autoPay = "2", isSale = "N" and empty share titles.
     */
    protected EpisodeViewInfo(Parcel in) {
        this.episodeNo = in.readInt();
        // The array elements are cast to T without a check; the Parcel holds whatever ImageInfo
        // subclasses were written, and the generic type is not kept.
        Parcelable[] parcelables = in.readParcelableArray(EpisodeViewInfo.class.getClassLoader());
        // The list is always a fresh ArrayList, so a parceled copy never shares its image list
        // with the sender.
        this.imageInfo = new ArrayList<>();
        if (parcelables != null) {
            for (Parcelable parcelable : parcelables) {
                this.imageInfo.add((T) parcelable);
            }
        }
        this.episodeSeq = in.readInt();
        this.count = in.readInt();
        this.episodeTitle = in.readString();
        this.linkUrl = in.readString();
        this.nextEpisodeNo = in.readInt();
        this.previousEpisodeNo = in.readInt();
        this.likeItCount = in.readInt();
        // Any non-zero byte is read as true, matching the 1/0 bytes written for likeIt.
        this.likeIt = in.readByte() != 0;
        this.bgmDownloadUrl = in.readString();
        this.bgmPlayImageUrl = in.readString();
        this.bgmPlaySortOrder = in.readInt();
        this.thumbnailImageUrl = in.readString();
        this.nextEpisodeFirstImage = in.readString();
        this.creatorNote = in.readString();
        this.writingAuthorName = in.readString();
        this.pictureAuthorName = in.readString();
        // Each nested object uses its own class's loader so its CREATOR can be found when
        // unparceling.
        this.motionToon = in.readParcelable(MotionToon.class.getClassLoader());
        this.translatorSnapshotId = in.readString();
        this.promotionSharePreviewInfo = in.readParcelable(PromotionSharePreviewInfo.class.getClassLoader());
        this.promotionFeartoonInfo = in.readParcelable(PromotionFeartoonInfo.class.getClassLoader());
        this.weekday = in.readString();
        this.asset = in.readParcelable(Asset.class.getClassLoader());
        this.extraFeature = in.readParcelable(ExtraFeature.class.getClassLoader());
        this.isAssit = in.readInt();
        this.isCurAssit = in.readInt();
        this.assitUrl = in.readString();
        this.titleAssitShareContent = in.readParcelable(TitleAssitShareContent.class.getClassLoader());
        this.exposureTime = in.readString();
        this.price = in.readInt();
        this.account = (Account) in.readSerializable();
        // purchased and priority must stay in this order, as written by writeToParcel.
        this.purchased = in.readByte() != 0;
        this.priority = in.readByte() != 0;
        this.readerGender = in.readString();
        this.commentType = in.readInt();
        this.topic = in.readString();
        this.topicContent = in.readString();
        this.newExposureTime = in.readString();

    }

    /**
     * Uses the raw EpisodeViewInfo type because the image type T is not recorded in the Parcel.
     */
    public static final Creator<EpisodeViewInfo> CREATOR = new Creator<EpisodeViewInfo>() {
        @Override
        public EpisodeViewInfo createFromParcel(Parcel source) {
            return new EpisodeViewInfo(source);
        }

        @Override
        public EpisodeViewInfo[] newArray(int size) {
            return new EpisodeViewInfo[size];
        }
    };


    public int getIsAssit() {
        return 0;
    }

    public void setIsAssit(int isAssit) {
        this.isAssit = isAssit;
    }

    public String getCreatorNote() {
        return creatorNote;
    }

    /**
     * Returns the stored list itself, not a copy, so changes by the caller affect this object.
     */
    public List<T> getImageInfo() {
        return imageInfo;
    }

    public Asset getAsset() {
        return asset;
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    public String getAutoPayText() {
        return autoPayText;
    }

    public void setAutoPayText(String autoPayText) {
        this.autoPayText = autoPayText;
    }

    /**
     * 是否开启自动购买
     */
    private String autoPayText;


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

    public int getNextEpisodeNo() {
        return nextEpisodeNo;
    }

    public void setNextEpisodeNo(int nextEpisodeNo) {
        this.nextEpisodeNo = nextEpisodeNo;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    public void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    /**
     * Stores the given list as is; the caller keeps a shared reference to it.
     */
    public void setImageInfo(List<T> imageInfo) {
        this.imageInfo = imageInfo;
    }

    public int getEpisodeSeq() {
        return episodeSeq;
    }

    public void setEpisodeSeq(int episodeSeq) {
        this.episodeSeq = episodeSeq;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }


    public int getPreviousEpisodeNo() {
        return previousEpisodeNo;
    }

    public void setPreviousEpisodeNo(int previousEpisodeNo) {
        this.previousEpisodeNo = previousEpisodeNo;
    }


    public void setNextEpisodeFirstImage(String nextEpisodeFirstImage) {
        this.nextEpisodeFirstImage = nextEpisodeFirstImage;
    }

    public String getNextEpisodeFirstImage() {
        return nextEpisodeFirstImage;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public PromotionSharePreviewInfo getPromotionSharePreviewInfo() {
        return promotionSharePreviewInfo;
    }

    public void setPromotionSharePreviewInfo(PromotionSharePreviewInfo promotionSharePreviewInfo) {

        this.promotionSharePreviewInfo = promotionSharePreviewInfo;
    }


    public void setCreatorNote(String creatorNote) {
        this.creatorNote = creatorNote;
    }

    public String getBgmDownloadUrl() {
        return bgmDownloadUrl;
    }

    public void setBgmDownloadUrl(String bgmDownloadUrl) {
        this.bgmDownloadUrl = bgmDownloadUrl;
    }

    public String getBgmPlayImageUrl() {
        return bgmPlayImageUrl;
    }

    public void setBgmPlayImageUrl(String bgmPlayImageUrl) {
        this.bgmPlayImageUrl = bgmPlayImageUrl;
    }

    public int getBgmPlaySortOrder() {
        return bgmPlaySortOrder;
    }

    public void setBgmPlaySortOrder(int bgmPlaySortOrder) {
        this.bgmPlaySortOrder = bgmPlaySortOrder;
    }

    /**
     * The accessor for isWithPay, which marks that the episode is tied to paid chapters.
     */
    public boolean getIsWithPay() {
        return isWithPay;
    }

    /**
     * Reports whether this episode can be read for free; the name has no "is" prefix.
     */
    public boolean canFree() {
        return canFree;
    }

    public void setCanFree(boolean canFree) {
        this.canFree = canFree;
    }

    public String getReaderGender() {
        return readerGender;
    }

    public void setReaderGender(String readerGender) {
        this.readerGender = readerGender;
    }

    public boolean isPriority() {
        return priority;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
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

    /**
     * Whether this episode has been borrowed before; it is separate from canBorrow, which says
     * whether it can be borrowed.
     */
    public boolean isHasBorrowed() {
        return hasBorrowed;
    }

    public void setHasBorrowed(boolean hasBorrowed) {
        this.hasBorrowed = hasBorrowed;
    }

    /**
     * Reads the isBorrow field, which is separate from borrowed and hasBorrowed.
     */
    public boolean isBorrow() {
        return isBorrow;
    }

    public void setIsBorrow(boolean isBorrow) {
        this.isBorrow = isBorrow;
    }

    public String getNewExposureTime() {
        return newExposureTime;
    }

    public void setNewExposureTime(String newExposureTime) {
        this.newExposureTime = newExposureTime;
    }
}
