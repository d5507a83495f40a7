// Stand-in for the Getui assist SDK's Smartisan Register callback: the vendor push client never answers.
package com.igexin.assist.control.st;

import android.content.Context;
import vendor.smartisan.push.PushCallback;

public class RegisterCallback implements PushCallback {

    public RegisterCallback(SmartisanPushManager manager, Context context) {
    }

    @Override
    public void onResult(int code, String message) {
    }
}
