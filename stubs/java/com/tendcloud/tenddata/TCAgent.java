// Stand-in for the TalkingData analytics SDK (not served): events are dropped; no device id.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static String getDeviceId(Context context) {
        return "";
    }
}
