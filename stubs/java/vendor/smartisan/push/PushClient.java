// Stand-in for the Smartisan phone push client (a vendor push service, not rebuilt): it registers
// nothing and never calls back.
package vendor.smartisan.push;

import android.content.Context;

public class PushClient {

    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance() {
        return INSTANCE;
    }

    public void register(Context context, String appId, String appKey, String extra, PushCallback callback) {
    }

    public void unregister(Context context, PushCallback callback) {
    }

    public void turnOnPush(Context context, PushCallback callback) {
    }

    public void turnOffPush(Context context, PushCallback callback) {
    }
}
