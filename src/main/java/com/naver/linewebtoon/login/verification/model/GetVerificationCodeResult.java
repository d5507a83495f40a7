/*
 * A read-only holder of one verification key; the field stays null until something fills the
 * object.
 */
package com.naver.linewebtoon.login.verification.model;

/**
 * The server's answer to "send a verification code": the key to send back with the code.
 */
public class GetVerificationCodeResult {
    private String verificationKey;

    public String getVerificationKey() {
        return verificationKey;
    }
}
