// Stand-in for the Getui assist SDK's Smartisan TurnOff callback: the vendor push client never answers.
package com.igexin.assist.control.st;

import vendor.smartisan.push.PushCallback;

public class TurnOffCallback implements PushCallback {

    public TurnOffCallback(SmartisanPushManager manager) {
    }

    @Override
    public void onResult(int code, String message) {
    }
}
