/*
 * The fields have no setters and are filled when the answer is parsed; seq stays null if the
 * answer has none.
 */
package com.naver.linewebtoon.setting.model.bean;

/**
 * The auto-pay payment order (app/member/display, app/member/setOrder): code 200 on success and
 * the order as payment types joined by commas, e.g. "1,2,3".
 */
public class AutoPayOrderResult {
    private int code;
    private String seq;

    public int getCode() {
        return code;
    }

    public String getSeq() {
        return seq;
    }
}
