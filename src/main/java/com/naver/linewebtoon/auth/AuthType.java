package com.naver.linewebtoon.auth;

/**
 * The ways a member signs in; the name is what the session stores as its login type.
 */
public enum AuthType {
    email, phone, verificationCode, wechat, qq, weibo;

    /**
     * Null for an unknown or null name.
     */
    public static AuthType findByName(String name) {
        for (AuthType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
