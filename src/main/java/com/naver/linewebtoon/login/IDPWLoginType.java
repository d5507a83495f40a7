package com.naver.linewebtoon.login;

import com.naver.linewebtoon.auth.AuthType;

/**
 * Sign-in with an id and a secret typed on the app's own screens: e-mail and password, phone
 * number and password, or phone number and a code sent by SMS. The SNS sign-ins have none.
 */
public enum IDPWLoginType {
    EMAIL(AuthType.email),
    PHONE_NUMBER(AuthType.phone),
    VERIFICATION_CODE(AuthType.sms);

    private final AuthType authType;

    IDPWLoginType(AuthType authType) {
        this.authType = authType;
    }

    public AuthType getAuthType() {
        return authType;
    }

    /** The type whose AuthType has this name; null for the SNS sign-ins. */
    public static IDPWLoginType findByAuthTypeName(String authTypeName) {
        for (IDPWLoginType type : values()) {
            if (type.authType.name().equals(authTypeName)) {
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
        return type == null;
    }
}
