// Stand-in for the Aliyun mobile push SDK's MessageReceiver (the vendor push service is not rebuilt):
// a receiver that hands a pushed message's content to onMessage.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE_RECEIVED = "com.alibaba.push2.action.MESSAGE_RECEIVED";
    public static final String EXTRA_CONTENT = "content";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this one action reaches a callback here, unlike the SDK's receiver, which also
        // routes notification events to their own callbacks.
        if (ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            onMessage(context, new CPushMessage(intent.getStringExtra(EXTRA_CONTENT)));
        }
    }

    protected void onMessage(Context context, CPushMessage message) {
    }
}
