// Stand-in for the QQ Wallet open pay SDK (com.tencent.mobileqq.openpay), which is not served.
package com.tencent.mobileqq.openpay.data.base;

public abstract class BaseApi {
    public String appId;
    public String serialNumber;
    public String callbackScheme;
}
