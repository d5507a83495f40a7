package com.naver.linewebtoon.cn.push;

import android.content.Context;

import logging.Logger;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

public class NPushMessageReceiverCN extends MessageReceiver {


    /**
     * Only the message content is passed on. The rest of the push message is not used here.
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        Logger.debug("Push resource -> Receiver");
        PushMessageHandler.handleMessage(context, cPushMessage.getContent());

    }


}
