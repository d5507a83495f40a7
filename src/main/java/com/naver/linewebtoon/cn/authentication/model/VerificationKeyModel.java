package com.naver.linewebtoon.cn.authentication.model;

/**
 * The server's answer to checking a verification code.
 */
public class VerificationKeyModel {

    /** The "result" of a successful check; the screen needs only that it came. */
    public static class ResultWrapperCN {
    }
}
