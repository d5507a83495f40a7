package com.nhn.android.navernotice;

import android.text.TextUtils;

import java.io.InputStream;

/**
 * Every click is sent through one static sender, which is created lazily when needed.
 */
public class ClickLogger {

    private static NoticeRequestThread sender;

    public static void stop() {
        if (sender != null) {
            sender.stop();
            sender = null;
        }
    }

    public static void send(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        NoticeRequestThread current = sender;
        if (current == null) {
            // Both outcomes call stop(), which quits the thread once the clicks already queued are
            // sent and clears sender. The next send then starts a new thread.
            NoticeRequestThread.NoticeRequestCallback callback = new NoticeRequestThread.NoticeRequestCallback() {

                @Override
                public void onSuccess(String key, InputStream inputStream) {
                    stop();
                }

                @Override
                public void onFailure(String url) {
                    stop();
                }
            };

            // Priority 1 is applied to the worker thread.
            current = new NoticeRequestThread(1, callback, "NClickHandler");
            sender = current;
        }
        current.setUserAgent(NoticeConfig.userAgent);
        current.setReferer(NoticeConfig.referer);
        String trackId = NoticeConfig.trackId;
        StringBuilder builder = new StringBuilder();
        builder.append("http://cc.clicklog.example/cc?a=");
        // The url is appended as given, without URL encoding.
        builder.append(url);
        builder.append("&i=");
        builder.append(trackId);
        builder.append("&nsc=androidapp.notice&m=0&u=about%3Ablank");
        current.enqueueGet(builder.toString());
    }

}
