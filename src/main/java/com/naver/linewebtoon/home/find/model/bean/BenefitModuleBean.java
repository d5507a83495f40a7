package com.naver.linewebtoon.home.find.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One module on the benefits page, holding its item lists and display settings; it is passed
 * around as a Parcelable.
 */
public class BenefitModuleBean implements Parcelable{
    /**
     * Not written to the parcel, so it comes back false after unparceling.
     */
    private boolean pullDownFresh;
    /**
     * Defaults to 3 for beans built directly; unparceled beans take whatever value was written.
     */
    private int typeSetting = 3;

    private int type;
    private String name;
    private String image;
    private long endTime;
    private String ruleContent;
    private int day;
    private int totalBeanCount;
    private int remainCount;

    private List<BenefitItemBean> titleList;
    private String moduleName;
    private String moduleSubName;
    private List<BenefitItemBean> ranking;
    private boolean isNewUser;

    public int getDay() {
        return day;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getImage() {
        return image;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleSubName() {
        return moduleSubName;
    }

    public String getName() {
        return name;
    }

    public List<BenefitItemBean> getRanking() {
        return ranking;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public String getRuleContent() {
        return ruleContent;
    }

    public List<BenefitItemBean> getTitleList() {
        return titleList;
    }

    public int getTotalBeanCount() {
        return totalBeanCount;
    }

    public int getType() {
        return type;
    }

    public int getTypeSetting() {
        return typeSetting;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public boolean isPullDownFresh() {
        return pullDownFresh;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleSubName(String moduleSubName) {
        this.moduleSubName = moduleSubName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPullDownFresh(boolean pullDownFresh) {
        this.pullDownFresh = pullDownFresh;
    }

    public void setRanking(List<BenefitItemBean> ranking) {
        this.ranking = ranking;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public void setRuleContent(String ruleContent) {
        this.ruleContent = ruleContent;
    }

    public void setTitleList(List<BenefitItemBean> titleList) {
        this.titleList = titleList;
    }

    public void setTotalBeanCount(int totalBeanCount) {
        this.totalBeanCount = totalBeanCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeSetting(int typeSetting) {
        this.typeSetting = typeSetting;
    }

    public BenefitModuleBean() {
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay in step with the Parcel constructor. pullDownFresh is deliberately
        // left out, so it does not survive parceling.
        dest.writeInt(this.type);
        dest.writeInt(this.typeSetting);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeLong(this.endTime);
        dest.writeString(this.ruleContent);
        dest.writeInt(this.day);
        dest.writeInt(this.totalBeanCount);
        dest.writeInt(this.remainCount);
        // A typed list carries its length, or a null marker, followed by each item written by
        // BenefitItemBean.
        dest.writeTypedList(this.titleList);
        dest.writeString(this.moduleName);
        dest.writeString(this.moduleSubName);
        dest.writeTypedList(this.ranking);
        // The new-user flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isNewUser ? (byte) 1 : (byte) 0);
    }

    protected BenefitModuleBean(Parcel in) {
        this.type = in.readInt();
        this.typeSetting = in.readInt();
        this.name = in.readString();
        this.image = in.readString();
        this.endTime = in.readLong();
        this.ruleContent = in.readString();
        this.day = in.readInt();
        this.totalBeanCount = in.readInt();
        this.remainCount = in.readInt();
        // A list written as null reads back as null; otherwise a new ArrayList is built through
        // the item CREATOR.
        this.titleList = in.createTypedArrayList(BenefitItemBean.CREATOR);
        this.moduleName = in.readString();
        this.moduleSubName = in.readString();
        this.ranking = in.createTypedArrayList(BenefitItemBean.CREATOR);
        // Any nonzero byte reads back as true.
        this.isNewUser = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BenefitModuleBean> CREATOR = new Parcelable.Creator<BenefitModuleBean>() {
        @Override
        public BenefitModuleBean createFromParcel(Parcel source) {
            return new BenefitModuleBean(source);
        }

        @Override
        public BenefitModuleBean[] newArray(int size) {
            return new BenefitModuleBean[size];
        }
    };
}
