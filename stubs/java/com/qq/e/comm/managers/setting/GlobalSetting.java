// Stand-in for the GDT (Tencent) ad SDK (com.qq.e), which is not rebuilt: global privacy settings.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static boolean agreeReadAndroidId = true;

    public static void setAgreeReadAndroidId(boolean agree) {
        agreeReadAndroidId = agree;
    }

    public static boolean isAgreeReadAndroidId() {
        return agreeReadAndroidId;
    }
}
