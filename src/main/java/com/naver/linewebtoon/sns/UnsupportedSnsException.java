package com.naver.linewebtoon.sns;

/**
 * 未支持SNS异常
 *
 */
public class UnsupportedSnsException extends Exception {

    /**
     * The message is kept here rather than passed to the superclass, so getMessage() returns null.
     */
    @SuppressWarnings("unused")
    private String msg;

    /**
     * construct a new exception
     *
     * @param msg
     */
    public UnsupportedSnsException(String msg) {
        this.msg = msg;
    }

}
