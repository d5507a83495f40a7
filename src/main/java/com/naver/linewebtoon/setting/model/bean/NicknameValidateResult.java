/*
 * code is kept as a string and is null if the answer carries none.
 */
package com.naver.linewebtoon.setting.model.bean;

/**
 * The nickname check's answer: a code that tells whether the nickname may be used.
 */
public class NicknameValidateResult {

    private String code;

    public String getCode() {
        return code;
    }
}
