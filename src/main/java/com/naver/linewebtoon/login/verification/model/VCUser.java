/*
 * An immutable pair of a user name and a verification-code key. Both are set once in the
 * constructor and only read afterwards, and neither is checked for null.
 */
package com.naver.linewebtoon.login.verification.model;

/**
 * The phone number a verification code was asked for, with the key the server gave for it.
 */
public class VCUser {
    private final String userName;
    private final String vcKey;

    public VCUser(String userName, String vcKey) {
        this.userName = userName;
        this.vcKey = vcKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getVcKey() {
        return vcKey;
    }
}
