package com.naver.linewebtoon.setting.model.bean;

import java.util.List;

/**
 * purchaseList may be null. loadPurchaseList passes it through unchecked.
 */
public class AutoPayResult {
    public List<AutoPay> purchaseList;
}
