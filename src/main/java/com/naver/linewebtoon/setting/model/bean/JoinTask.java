package com.naver.linewebtoon.setting.model.bean;

public class JoinTask {

    /**
     * Field names copy the external keys, underscores included. Renaming them changes how the data
     * is serialised.
     */
    private String mission_type;
    private String mission_form;
    private String mission_name;

    public int getMission_complete_date() {
        return mission_complete_date;
    }

    public String getMission_form() {
        return mission_form;
    }

    public String getMission_name() {
        return mission_name;
    }

    public String getMission_reward() {
        return mission_reward;
    }

    public int getMission_rewardNo() {
        return mission_rewardNo;
    }

    public String getMission_type() {
        return mission_type;
    }

    /**
     * The field name starts with "$" and the getter and setter keep that name as it is.
     */
    public boolean is$is_first_time() {
        return $is_first_time;
    }

    public void set$is_first_time(boolean firstTime) {
        this.$is_first_time = firstTime;
    }

    public void setMission_complete_date(int mission_complete_date) {
        this.mission_complete_date = mission_complete_date;
    }

    public void setMission_form(String mission_form) {
        this.mission_form = mission_form;
    }

    public void setMission_name(String mission_name) {
        this.mission_name = mission_name;
    }

    public void setMission_reward(String mission_reward) {
        this.mission_reward = mission_reward;
    }

    public void setMission_rewardNo(int mission_rewardNo) {
        this.mission_rewardNo = mission_rewardNo;
    }

    public void setMission_type(String mission_type) {
        this.mission_type = mission_type;
    }

    /**
     * The fields declared down here belong to the same set as those at the top of the class.
     */
    private int mission_complete_date;
    private String mission_reward;
    private int mission_rewardNo;
    private boolean $is_first_time;
}
