// Stand-in for the Aliyun mobile push SDK's CPushMessage: a pushed message with its content.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {

    private final String content;

    public CPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
