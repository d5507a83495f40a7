// Stand-in for the QQ Wallet open pay SDK (com.tencent.mobileqq.openpay), which is not served.
package com.tencent.mobileqq.openpay.data.base;

public abstract class BaseResponse {
    public int retCode = -1;
    public String retMsg;

    public boolean isSuccess() {
        return retCode == 0;
    }
}
