// Stand-in for the Getui assist SDK's Smartisan TurnOn callback: the vendor push client never answers.
package com.igexin.assist.control.st;

import vendor.smartisan.push.PushCallback;

public class TurnOnCallback implements PushCallback {

    public TurnOnCallback(SmartisanPushManager manager) {
    }

    @Override
    public void onResult(int code, String message) {
    }
}
