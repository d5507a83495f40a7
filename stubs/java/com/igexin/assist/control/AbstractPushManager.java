// Stand-in for the Getui assist SDK's vendor push channel interface.
package com.igexin.assist.control;

import android.content.Context;

public interface AbstractPushManager {

    String getToken(Context context);

    void register(Context context);

    void unregister(Context context);

    void turnOnPush(Context context);

    void turnOffPush(Context context);

    void setSilentTime(Context context, int startTime, int endTime);
}
