package scheduler;

import android.os.Handler;
import android.text.TextUtils;

import app.core.AppGlobals;

import logging.Logger;

/**
 * 定时轮询获取deviceId
  */
public class DeviceIdTask extends ScheduledTask {

    @Override
    public void run() {
        // Polls until a usable id appears; empty or "0" counts as not yet available.
        String did = AppGlobals.getStatsListener().getDeviceId();
        if (!TextUtils.isEmpty(did) && !"0".equals(did)) {
            // save device id to cache
            AppGlobals.getCache().setDeviceId(did);
            Logger.log("[DeviceIdTask] did is " + did);
        } else {
            // Re-posts itself every interval until a valid id is found, with no retry limit.
            postWithDelay(getInterval());
            Logger.log("[DeviceIdTask] did is null, continue check.");
        }
    }

    DeviceIdTask(Handler handler, long delay, long interval) {
        super(handler, delay, interval);
    }
}
