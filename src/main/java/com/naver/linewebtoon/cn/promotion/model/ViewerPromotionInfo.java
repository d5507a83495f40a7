package com.naver.linewebtoon.cn.promotion.model;

/**
 * Viewer-side task state for one activity. Y/N strings are stored raw and exposed as booleans.
 */
public class ViewerPromotionInfo {
    private String taskText;//任务描述
    private int taskType;//任务类型
    private int activityId;//活动ID
    private String activityName;//活动名称
    /**
     * No check keeps completedTaskCount at or below this target; callers compare them themselves.
     */
    private int targetTaskCount;//任务目标次数
    private int completedTaskCount;//任务完成次数
    private String taskCompletedYn;//任务完成状态 Y:任务完成 N: 任务未完成
    private String receivedAwardYn;//是否领取奖励 Y:领取了 N:未领取
    private String episodeCompletedYn;//阅读任务完成状态: Y:阅读任务完成 N:未完成

    public String getTaskText() {
        return taskText;
    }

    public void setTaskText(String taskText) {
        this.taskText = taskText;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getTargetTaskCount() {
        return targetTaskCount;
    }

    public void setTargetTaskCount(int targetTaskCount) {
        this.targetTaskCount = targetTaskCount;
    }

    public int getCompletedTaskCount() {
        return completedTaskCount;
    }

    public void setCompletedTaskCount(int completedTaskCount) {
        this.completedTaskCount = completedTaskCount;
    }

    /**
     * Named like a string getter but returns a boolean: true only for exact "Y", false for null or
     * any other value.
     */
    public boolean getTaskCompletedYn() {
        return "Y".equals(taskCompletedYn);
    }

    public void setTaskCompletedYn(String taskCompletedYn) {
        this.taskCompletedYn = taskCompletedYn;
    }

    /**
     * True only for exact "Y"; an unset field reads as not received.
     */
    public boolean getReceivedAwardYn() {
        return "Y".equals(receivedAwardYn);
    }

    public void setReceivedAwardYn(String receivedAwardYn) {
        this.receivedAwardYn = receivedAwardYn;
    }

    /**
     * Tracks reading completion apart from taskCompletedYn; the two flags can differ.
     */
    public boolean getEpisodeCompletedYn() {
        return "Y".equals(episodeCompletedYn);
    }

    public void setEpisodeCompletedYn(String episodeCompletedYn) {
        this.episodeCompletedYn = episodeCompletedYn;
    }
}
