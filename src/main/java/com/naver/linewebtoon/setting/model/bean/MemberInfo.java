/*
 * The fields have no setters and are filled only when the answer is parsed, so a field missing
 * from the answer stays null. Birthday, phone and image are kept as the raw strings the server
 * sent, and no format is checked here.
 */
package com.naver.linewebtoon.setting.model.bean;

/**
 * The signed-in member's profile, as the member info API returns it (Gson bean). Gender is "M",
 * "F" or "U" (unset).
 */
public class MemberInfo {
    private String nickname;
    private String image;
    private String gender;
    private String birthday;
    private String email;
    private String phone;
    private String userId;

    public String getNickname() {
        return nickname;
    }

    public String getImage() {
        return image;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }
}
