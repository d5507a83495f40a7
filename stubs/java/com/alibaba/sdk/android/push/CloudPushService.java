// Stand-in for the Aliyun mobile push SDK's CloudPushService (the vendor push service is not
// rebuilt): nothing registers with Aliyun, so no device id is ever issued.
package com.alibaba.sdk.android.push;

public interface CloudPushService {

    String getDeviceId();
}
