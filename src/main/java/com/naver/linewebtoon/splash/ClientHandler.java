/*
 * Runs on the main looper and reaches the service only through a weak holder, so messages that
 * arrive after the service is gone are dropped. Each message first registers its replyTo messenger
 * in the service's clients list, then starts a load chosen by its what code. A message with any
 * other code only registers its sender.
 */
package com.naver.linewebtoon.splash;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Takes the messages that clients bound to HomeDeliveryService send: the sender (replyTo) is kept
 * to receive the service's answers, and the message's code names the data to load, answered under
 * the same code (28673 service info, 29697 splash info).
 */
class ClientHandler extends Handler {

    private final WeakElementHolder<HomeDeliveryService> service;

    ClientHandler(HomeDeliveryService service) {
        super(Looper.getMainLooper());
        this.service = new WeakElementHolder<>(service);
    }

    @Override
    public void handleMessage(Message msg) {
        HomeDeliveryService homeDeliveryService = service.getWeakElement();
        if (homeDeliveryService == null) {
            return;
        }
        // The contains check keeps a client that sends several messages from being added more than
        // once.
        if (msg.replyTo != null && !homeDeliveryService.clients.contains(msg.replyTo)) {
            homeDeliveryService.clients.add(msg.replyTo);
        }
        if (msg.what == 28673) {
            homeDeliveryService.loadServiceInfo();
        } else if (msg.what == 29697) {
            homeDeliveryService.loadSplashInfo();
        }
    }
}
