/*
 * Maps each sign-in kind to one AuthType, and back by that AuthType's name. Static predicates
 * group the kinds into verification code, phone number and social sign-ins, and each predicate
 * returns false for null.
 */
package com.naver.linewebtoon.login;

import com.naver.linewebtoon.auth.AuthType;

/**
 * The sign-in kinds; each stands for an AuthType, whose name the session stores as login type.
 */
public enum IDPWLoginType {
    EMAIL(AuthType.email),
    PHONE_NUMBER(AuthType.phone),
    VERIFICATION_CODE(AuthType.sms),
    WECHAT(AuthType.wechat),
    QQ(AuthType.qq),
    WEIBO(AuthType.weibo);

    private final AuthType authType;

    IDPWLoginType(AuthType authType) {
        this.authType = authType;
    }

    public AuthType getAuthType() {
        return authType;
    }

    /**
     * Null for an unknown or null name.
     */
    public static IDPWLoginType findByAuthTypeName(String name) {
        // Linear scan over the constants; equals with a null name is false, so null ends at return
        // null. Example: "sms" gives VERIFICATION_CODE.
        for (IDPWLoginType type : values()) {
            if (type.authType.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    public static boolean isVerificationCodeType(IDPWLoginType type) {
        return type == VERIFICATION_CODE;
    }

    public static boolean isPhoneNumberType(IDPWLoginType type) {
        return type == PHONE_NUMBER;
    }

    public static boolean isSnsLoginType(IDPWLoginType type) {
        return type == WECHAT || type == QQ || type == WEIBO;
    }
}
