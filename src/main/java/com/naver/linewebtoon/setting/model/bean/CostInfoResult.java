package com.naver.linewebtoon.setting.model.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.naver.linewebtoon.kpay.core.model.Account;

import java.util.List;

public class CostInfoResult {
    private Account account;
    /**
     * The JSON key is "wallet" for both Jackson and Gson, so renaming the field does not change
     * the wire format.
     */
    @JsonProperty("wallet")
    @SerializedName("wallet")
    private List<CostInfo> costInfos;
    /**
     * Each field is null until set or filled from the response.
     */
    private String tips;

    public Account getAccount() {
        return account;
    }

    public List<CostInfo> getCostInfos() {
        return costInfos;
    }

    public String getTips() {
        return tips;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setCostInfos(List<CostInfo> costInfos) {
        this.costInfos = costInfos;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
