// Stand-in for the QQ Wallet open pay SDK (com.tencent.mobileqq.openpay), which is not served.
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public class PayApi extends BaseApi {
    public String tokenId;
    public String pubAcc;
    public String nonce;
    public long timeStamp;
    public String bargainorId;
    public String sig;
    public String sigType;
}
