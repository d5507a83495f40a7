package com.naver.linewebtoon.setting.model.bean;

/**
 * The setter for success is named setIsSuccess, while the getter is isSuccess.
 */
public class VerificationResult {
    private int code;
    private boolean success;
    private String message;
    private String verificationKey;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getVerificationKey() {
        return verificationKey;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Tools that derive property names from setters will see "isSuccess" here rather than
     * "success".
     */
    public void setIsSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVerificationKey(String verificationKey) {
        this.verificationKey = verificationKey;
    }
}
