// Stand-in for the Aliyun mobile push SDK's PushServiceFactory (noonesdk): hands the push service,
// which never registers, so its device id is null.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private static final CloudPushService SERVICE = () -> null;

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
