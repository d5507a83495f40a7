package com.naver.linewebtoon.cn.promotion.model;

import java.util.ArrayList;

/**
 * Plain holder for one promotion page's settings and progress, filled through setters. Unset int
 * fields read as 0 and unset strings as null.
 */
public class PromotionTemplateData {
    private int id;
    private int count;
    /**
     * Paired with count; nothing here clamps progress to count or keeps it from going negative.
     */
    private int progress;//当前完成任务数
    private int type;
    private int from;
    private String fromPageCN;
    private String background;//页面底部背景图
    private String imageUrl;//顶部背景图
    /**
     * Raw flag string; read it only through isCompleted(), which treats anything but exact "Y" as
     * false.
     */
    private String completedYn;
    /**
     * Read through isReceiveAward(); null, "y" or "N" all count as not received.
     */
    private String receiveAwardYn;//是否领取奖励
    private String activityName;
    private String progressTextColor;//进度Text颜色
    private String titleItemBgColor;//清单item背景纯色
    private int titleRedirect;//漫画点击跳转方式
    private String rewardBtnDisableUrl;//奖励领取按钮灰色状态
    private String rewardBtnEnableUrl;//奖励领取按钮亮色状态
    private String rewardedBtnUrl;//已领取按钮
    private String rewardSuccessDialogUrl;//领取成功弹窗背景
    private String rewardBgUrl;//弹窗背景
    /**
     * The setter is named setFloat, not setIsFloat, so any reflection-based binding must map to
     * that name.
     */
    private boolean isFloat;//漫画任务入口可拖动悬浮窗显示
    /**
     * May be null until setTitleList is called; the getter returns the same list object, so
     * callers' edits change this instance.
     */
    private ArrayList<PromotionTemplateTitle> titleList;
    private int titleListLayout;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<PromotionTemplateTitle> getTitleList() {
        return titleList;
    }

    public void setTitleList(ArrayList<PromotionTemplateTitle> titleList) {
        this.titleList = titleList;
    }

    public String getActivityName() {
        return activityName;
    }


    public String getBackground() {
        return background;
    }

    public int getFrom() {
        return from;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getProgress() {
        return progress;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getProgressTextColor() {
        return progressTextColor;
    }

    public void setProgressTextColor(String progressTextColor) {
        this.progressTextColor = progressTextColor;
    }

    public String getRewardBtnDisableUrl() {
        return rewardBtnDisableUrl;
    }

    public void setRewardBtnDisableUrl(String rewardBtnDisableUrl) {
        this.rewardBtnDisableUrl = rewardBtnDisableUrl;
    }

    public String getRewardBtnEnableUrl() {
        return rewardBtnEnableUrl;
    }

    public void setRewardBtnEnableUrl(String rewardBtnEnableUrl) {
        this.rewardBtnEnableUrl = rewardBtnEnableUrl;
    }

    public String getRewardedBtnUrl() {
        return rewardedBtnUrl;
    }

    public void setRewardedBtnUrl(String rewardedBtnUrl) {
        this.rewardedBtnUrl = rewardedBtnUrl;
    }

    public String getRewardSuccessDialogUrl() {
        return rewardSuccessDialogUrl;
    }

    public void setRewardSuccessDialogUrl(String rewardSuccessDialogUrl) {
        this.rewardSuccessDialogUrl = rewardSuccessDialogUrl;
    }

    public String getTitleItemBgColor() {
        return titleItemBgColor;
    }

    public void setTitleItemBgColor(String titleItemBgColor) {
        this.titleItemBgColor = titleItemBgColor;
    }

    public int getTitleRedirect() {
        return titleRedirect;
    }

    public void setTitleRedirect(int titleRedirect) {
        this.titleRedirect = titleRedirect;
    }

    public void setCompletedYn(String completedYn) {
        this.completedYn = completedYn;
    }

    /**
     * Case-sensitive match on "Y"; null completedYn gives false instead of throwing.
     */
    public boolean isCompleted() {
        return "Y".equals(completedYn);
    }

    public void setReceiveAwardYn(String receiveAwardYn) {
        this.receiveAwardYn = receiveAwardYn;
    }

    /**
     * Same rule as isCompleted: only the exact string "Y" means the reward was received.
     */
    public boolean isReceiveAward() {
        return "Y".equals(receiveAwardYn);
    }

    public String getRewardBgUrl() {
        return rewardBgUrl;
    }

    public void setRewardBgUrl(String rewardBgUrl) {
        this.rewardBgUrl = rewardBgUrl;
    }

    public boolean isFloat() {
        return isFloat;
    }

    public void setFloat(boolean aFloat) {
        isFloat = aFloat;
    }

    public String getFromPageCN() {
        return fromPageCN;
    }

    public void setFromPageCN(String fromPageCN) {
        this.fromPageCN = fromPageCN;
    }

    public int getTitleListLayout() {
        return titleListLayout;
    }

    public void setTitleListLayout(int titleListLayout) {
        this.titleListLayout = titleListLayout;
    }
}
