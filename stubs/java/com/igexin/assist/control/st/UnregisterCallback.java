// Stand-in for the Getui assist SDK's Smartisan Unregister callback: the vendor push client never answers.
package com.igexin.assist.control.st;

import vendor.smartisan.push.PushCallback;

public class UnregisterCallback implements PushCallback {

    public UnregisterCallback(SmartisanPushManager manager) {
    }

    @Override
    public void onResult(int code, String message) {
    }
}
