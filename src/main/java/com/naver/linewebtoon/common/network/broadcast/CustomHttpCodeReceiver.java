/*
 * Shows the broadcast's "message" extra as a short toast and reads no code itself, so every
 * broadcast with a message is shown the same way.
 */
package com.naver.linewebtoon.common.network.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Receives the server codes that app.network.ErrorCodeInterceptor broadcasts (1001, 1005) and
 * shows their message.
 */
public class CustomHttpCodeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        // A missing or empty message shows nothing; onReceive runs on the main thread, where a
        // toast may be shown.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
