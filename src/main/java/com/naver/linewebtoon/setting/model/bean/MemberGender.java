package com.naver.linewebtoon.setting.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Declaration order matters: getAllMemberGenderSelector lists labels in this order. Keep each
 * order value equal to its index so that a selector position maps back through findGenderByOrder.
 */
public enum MemberGender {
    U(0, "请选择性别", "", "U"),
    B(1, "男", "男", "B"),
    G(2, "女", "女", "G");

    private int order;
    private String gender;
    private String text;
    private String save;

    MemberGender(int order, String gender, String text, String save) {
        this.order = order;
        this.gender = gender;
        this.text = text;
        this.save = save;
    }

    /**
     * Any unknown order falls back to U rather than returning null.
     */
    public static MemberGender findGenderByOrder(int order) {
        MemberGender[] allGender = values();
        for (MemberGender gender : allGender) {
            if (gender.getOrder() == order) {
                return gender;
            }
        }
        return U;
    }

    /**
     * The result always has three entries, and the first is the U prompt.
     */
    public static String[] getAllMemberGenderSelector() {
        List<String> result = new ArrayList<>();
        MemberGender[] allGender = values();
        for (MemberGender gender : allGender) {
            result.add(gender.getGender());
        }
        return result.toArray(new String[result.size()]);
    }

    public String getGender() {
        return gender;
    }

    public int getOrder() {
        return order;
    }

    public String getSave() {
        return save;
    }

    public String getText() {
        return text;
    }

    /**
     * Enum constants are shared for the whole process, so these setters change the value for every
     * caller.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSave(String save) {
        this.save = save;
    }

    public void setText(String text) {
        this.text = text;
    }
}
