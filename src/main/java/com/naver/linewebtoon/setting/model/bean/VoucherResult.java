package com.naver.linewebtoon.setting.model.bean;

import java.util.List;

/**
 * beanList may be null if the response does not include it.
 */
public class VoucherResult {
    private List<Voucher> beanList;

    public List<Voucher> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<Voucher> beanList) {
        this.beanList = beanList;
    }
}
