package com.naver.linewebtoon.cn.episode.model;

/**
 * Pay-type model for one purchase option. PAY_TYPE_ALL is the only constant whose value differs
 * from its name, so match against "complete", not "all".
 */
public class Combo {
    public static final String PAY_TYPE_SINGLE = "single";
    public static final String PAY_TYPE_VOLUME = "volume";
    public static final String PAY_TYPE_PACKAGE = "package";
    public static final String PAY_TYPE_ALL = "complete";

    /**
     * 活动标题
     */
    private String activityText;
    /**
     * 折数
     */
    private String discountText;
    /**
     * 来源
     */
    private String discountSource;
    /**
     * 原价
     */
    private int originPrice;
    /**
     * 售卖标题
     */
    private String title;
    /**
     * 卷标题
     */
    private String volumeName;
    /**
     * 卷追更
     */
    private String volumeText;

    /**
     * 售价
     */
    private int price;

    /**
     * fp原价
     */
    private String fpOriginPrice;

    /**
     * These fields have no Javadoc, and the shown code puts no limits on them. Only discountSource
     * and discountText are null-guarded.
     */
    private String rebateText;
    private String discountTips;
    private String completeText;
    /**
     * payTypeId and payType are stored separately, and nothing here keeps them consistent with
     * each other or with the PAY_TYPE constants.
     */
    private int payTypeId;
    private String payType;
    private String thumbnail;


    public String getActivityText() {
        return activityText;
    }

    public String getCompleteText() {
        return completeText;
    }

    public String getDiscountSource() {
        return discountSource;
    }

    public String getDiscountText() {
        return discountText;
    }

    public String getDiscountTips() {
        return discountTips;
    }

    public String getFpOriginPrice() {
        return fpOriginPrice;
    }

    public int getOriginPrice() {
        return originPrice;
    }

    public String getPayType() {
        return payType;
    }

    public int getPayTypeId() {
        return payTypeId;
    }

    public int getPrice() {
        return price;
    }

    public String getRebateText() {
        return rebateText;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }


    public String getVolumeName() {
        return volumeName;
    }

    public String getVolumeText() {
        return volumeText;
    }

    public void setActivityText(String activityText) {
        this.activityText = activityText;
    }


    public void setCompleteText(String completeText) {
        this.completeText = completeText;
    }

    /**
     * A null input is stored as "", so getDiscountSource never returns null once this setter has
     * run. Before any set call, the field is still null.
     */
    public void setDiscountSource(String discountSource) {
        if (discountSource == null) {
            this.discountSource = "";
        } else {
            this.discountSource = discountSource;
        }
    }

    /**
     * Same null-to-empty rule as setDiscountSource. Callers can test isEmpty without a null check,
     * but only after this setter has been called.
     */
    public void setDiscountText(String discountText) {
        if (discountText == null) {
            this.discountText = "";
        } else {
            this.discountText = discountText;
        }
    }

    public void setDiscountTips(String discountTips) {
        this.discountTips = discountTips;
    }

    /**
     * fpOriginPrice is kept as a String, unlike originPrice, so it is not parsed or checked here.
     */
    public void setFpOriginPrice(String fpOriginPrice) {
        this.fpOriginPrice = fpOriginPrice;
    }

    public void setOriginPrice(int originPrice) {
        this.originPrice = originPrice;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayTypeId(int payTypeId) {
        this.payTypeId = payTypeId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRebateText(String rebateText) {
        this.rebateText = rebateText;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public void setVolumeText(String volumeText) {
        this.volumeText = volumeText;
    }
}
