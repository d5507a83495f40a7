package com.naver.linewebtoon.setting.model.bean;

/**
 * autoPay holds the toggle state sent to setup, which treats 1 as on.
 */
public class AutoPay  {
    public AutoPayTitle title;
    public int autoPay;

    @Override
    public String toString() {
        return "AutoPay{" +
                "title=" + title +
                ", autoPay=" + autoPay +
                '}';
    }
}
