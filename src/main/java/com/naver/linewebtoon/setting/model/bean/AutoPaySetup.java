package com.naver.linewebtoon.setting.model.bean;

/**
 * Reports the auto-pay state after a setup call. If isSuccess is false, autoPay is the rolled-back
 * value, not the requested one.
 */
public class AutoPaySetup {
    public int titleNo;
    public int autoPay;
    public boolean isSuccess;

    public AutoPaySetup(int titleNo, int autoPay, boolean isSuccess) {
        this.titleNo = titleNo;
        this.autoPay = autoPay;
        this.isSuccess = isSuccess;
    }
}
