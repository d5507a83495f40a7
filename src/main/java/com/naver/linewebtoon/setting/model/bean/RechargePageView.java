package com.naver.linewebtoon.setting.model.bean;

/**
 * Field names copy the external keys. Every value is a String, titleNo included, so callers must
 * parse numbers themselves.
 */
public class RechargePageView {

    private String forward_module;
    private String forward_titleNo;
    private String forward_title_title;
    private String recharge_page_type;
    private String title_type;

    public String getForward_module() {
        return forward_module;
    }

    public String getForward_titleNo() {
        return forward_titleNo;
    }

    public String getForward_title_title() {
        return forward_title_title;
    }

    public String getRecharge_page_type() {
        return recharge_page_type;
    }

    public String getTitle_type() {
        return title_type;
    }

    public void setForward_module(String forward_module) {
        this.forward_module = forward_module;
    }

    public void setForward_titleNo(String forward_titleNo) {
        this.forward_titleNo = forward_titleNo;
    }

    public void setForward_title_title(String forward_title_title) {
        this.forward_title_title = forward_title_title;
    }

    public void setRecharge_page_type(String recharge_page_type) {
        this.recharge_page_type = recharge_page_type;
    }

    public void setTitle_type(String title_type) {
        this.title_type = title_type;
    }
}
