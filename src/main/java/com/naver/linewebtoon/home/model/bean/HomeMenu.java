package com.naver.linewebtoon.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Menu entry passed between components as a Parcelable; the parcel constructor reads fields in
 * exactly the order writeToParcel writes them.
 */
public class HomeMenu implements Parcelable {

    private String hotWords;
    private String name;
    private int hotWordsTitleNo;
    /**
     * Defaults apply only to the no-arg constructor; a parcel read overwrites every field,
     * including with null.
     */
    private int id = 0;
    private String type = "";
    private String genre = "";
    private String genreName = "";
    private String activityType = "";
    /**
     * Fully transparent ARGB colour, used until the server supplies one.
     */
    private String barBgColor = "#00000000";
    private String newYn = "N";
    private String menuTypeSwitch = "N";
    private String menuOriginalImageUrl = "";
    private String menuTransparentImageUrl = "";
    private int imageWidth;
    private int imageHeight;
    private int linkType;//跳转链接的type

    private String linkUrl;
    private String barDisplayYn;//是否显示bar
    private String containShare; //是否包含分享按钮

    public HomeMenu() {
    }

    /**
     * Read order must match writeToParcel field for field; inserting or reordering one side alone
     * shifts every later value.
     */
    protected HomeMenu(Parcel in) {
        hotWords = in.readString();
        name = in.readString();
        hotWordsTitleNo = in.readInt();
        id = in.readInt();
        type = in.readString();
        genre = in.readString();
        genreName = in.readString();
        activityType = in.readString();
        barBgColor = in.readString();
        newYn = in.readString();
        menuTypeSwitch = in.readString();
        menuOriginalImageUrl = in.readString();
        menuTransparentImageUrl = in.readString();
        imageWidth = in.readInt();
        imageHeight = in.readInt();
        linkType = in.readInt();
        linkUrl = in.readString();
        // The last three reads are the newest fields, so new fields go after containShare on both
        // sides.
        barDisplayYn=in.readString();
        containShare=in.readString();
    }

    public static final Creator<HomeMenu> CREATOR = new Creator<HomeMenu>() {
        @Override
        public HomeMenu createFromParcel(Parcel in) {
            return new HomeMenu(in);
        }

        @Override
        public HomeMenu[] newArray(int size) {
            return new HomeMenu[size];
        }
    };

    public String getActivityType() {
        return activityType;
    }

    public String getBarBgColor() {
        return barBgColor;
    }

    public String getGenre() {
        return genre;
    }

    public String getGenreName() {
        return genreName;
    }

    public String getHotWords() {
        return hotWords;
    }

    public int getHotWordsTitleNo() {
        return hotWordsTitleNo;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNewYn() {
        return newYn;
    }

    public String getType() {
        return type;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setBarBgColor(String barBgColor) {
        this.barBgColor = barBgColor;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public void setHotWords(String hotWords) {
        this.hotWords = hotWords;
    }

    public void setHotWordsTitleNo(int hotWordsTitleNo) {
        this.hotWordsTitleNo = hotWordsTitleNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewYn(String newYn) {
        this.newYn = newYn;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Type checks ignore case and return false when type is null.
     */
    public boolean isACTIVITYType() {
        return "ACTIVITY".equalsIgnoreCase(type);
    }

    public boolean isCommonType() {
        return "COMMON".equalsIgnoreCase(type);
    }

    public boolean isGenreType() {
        return "GENRE".equalsIgnoreCase(type);
    }

    public boolean isRecommendType() {
        return "RECOMMEND".equalsIgnoreCase(type);
    }

    public boolean isBenefitType() {
        return "BENEFITS".equalsIgnoreCase(type);
    }

    /**
     * 是否可以显示红点标志
     * 只有活动类型有该标志
     *
     * @return true活动且newYn为Y，否则false
     */
    public boolean isShowBadge() {
        // "Y" is matched case-sensitively, so "y" gives no badge.
        return isACTIVITYType() && "Y".equals(newYn);
    }

    public boolean isImageMenu() {
        // Only an exact "Y" makes this an image menu; null or any other value gives a text menu.
        return "Y".equals(menuTypeSwitch);
    }


    /** ================================== start parcel ============================================= */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep in step with the Parcel constructor: same fields, same types, same order.
        dest.writeString(hotWords);
        dest.writeString(name);
        dest.writeInt(hotWordsTitleNo);
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(genre);
        dest.writeString(genreName);
        dest.writeString(activityType);
        dest.writeString(barBgColor);
        dest.writeString(newYn);
        dest.writeString(menuTypeSwitch);
        dest.writeString(menuOriginalImageUrl);
        dest.writeString(menuTransparentImageUrl);
        dest.writeInt(imageWidth);
        dest.writeInt(imageHeight);
        dest.writeInt(linkType);
        dest.writeString(linkUrl);
        dest.writeString(barDisplayYn);
        dest.writeString(containShare);
    }

    public String getMenuTypeSwitch() {
        return menuTypeSwitch;
    }

    public String getMenuOriginalImageUrl() {
        return menuOriginalImageUrl;
    }

    public String getMenuTransparentImageUrl() {
        return menuTransparentImageUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getBarDisplayYn() {
        return barDisplayYn;
    }

    public String getContainShare() {
        return containShare;
    }

    public void setBarDisplayYn(String barDisplayYn) {
        this.barDisplayYn = barDisplayYn;
    }

    public void setContainShare(String containShare) {
        this.containShare = containShare;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMenuOriginalImageUrl(String menuOriginalImageUrl) {
        this.menuOriginalImageUrl = menuOriginalImageUrl;
    }

    public void setMenuTransparentImageUrl(String menuTransparentImageUrl) {
        this.menuTransparentImageUrl = menuTransparentImageUrl;
    }

    public void setMenuTypeSwitch(String menuTypeSwitch) {
        this.menuTypeSwitch = menuTypeSwitch;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false if any of these fields on this object is null, so an instance with a null
        // name is not equal even to itself.
        if(obj==null){
            return false;
        }
        if(type==null){
            return false;
        }
        if(name==null){
            return false;
        }
        if(menuTypeSwitch==null){
            return false;
        }
        if(menuOriginalImageUrl==null){
            return false;
        }
        if(menuTransparentImageUrl==null){
            return false;
        }
        // Throws ClassCastException for a non-HomeMenu argument instead of returning false.
        HomeMenu menu= (HomeMenu) obj;
        // activityType, barBgColor and newYn are compared without null checks and throw if null on
        // this object; genre, genreName, links, sizes and flags are ignored.
        if(this.id==menu.id&&this.hotWordsTitleNo==menu.hotWordsTitleNo&&this.type.equals(menu.type)
            &&this.name.equals(menu.name)&&TextUtils.equals(this.hotWords, menu.hotWords)&&this.activityType.equals(menu.activityType)
            &&this.barBgColor.equals(menu.barBgColor)&&this.menuTypeSwitch.equals(menu.menuTypeSwitch)
            &&this.menuOriginalImageUrl.equals(menu.menuOriginalImageUrl)&&this.menuTransparentImageUrl.equals(menu.menuTransparentImageUrl)
            &&this.newYn.equals(menu.newYn)){
            return true;
        }
        return false;
    }
}
