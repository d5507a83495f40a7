package com.naver.linewebtoon.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.naver.linewebtoon.common.network.JsonRequest;

import o5.Config;
import p5.RequestUrlBuilder;
import com.naver.linewebtoon.common.volley.RequestQueueManager;

/**
 * Reports the device time zone to the server each time this broadcast is received.
 */
public class TimeZoneBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The request goes out without authentication, so it can be sent whether or not a user is
        // signed in.
        String url = new RequestUrlBuilder(Config.getInstance().getTimeZoneId()).setAuthRequired(false).build();

        Request request =
                new JsonRequest<>(url, Boolean.class, new Response.Listener<Boolean>() {
                    @Override
                    public void onResponse(Boolean response) {
                        // The response body is not used.
                    }
                });
        // The tag groups these requests so other code can find or cancel them by this name.
        request.setTag("timezone_req");
        RequestQueueManager.getInstance().add(request);
    }
}
