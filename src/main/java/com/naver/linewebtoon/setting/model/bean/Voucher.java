package com.naver.linewebtoon.setting.model.bean;

/**
 * amount defaults to 0 when absent. expireTimeText is shown text, not a parsed time.
 */
public class Voucher {
    private int amount;
    private String expireTimeText;

    public int getAmount() {
        return amount;
    }

    public String getExpireTimeText() {
        return expireTimeText;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setExpireTimeText(String expireTimeText) {
        this.expireTimeText = expireTimeText;
    }
}
