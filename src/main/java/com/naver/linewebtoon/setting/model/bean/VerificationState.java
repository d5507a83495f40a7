package com.naver.linewebtoon.setting.model.bean;

/**
 * Declares no constants, so no value of this type can exist besides null.
 */
public enum VerificationState {
    ;
}
