package com.naver.linewebtoon.common.util;

import android.content.Context;
import android.widget.Toast;

import com.naver.linewebtoon.cn.R;

import toast.ToastHelper;

/** Short messages as toasts, in the app's toast layout (see {@link ToastHelper}). */
public class ToastUtils {

    private static int length(int duration) {
        return duration == Toast.LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
    }

    public static void show(Context context, String message) {
        ToastHelper.showMessage(context, message, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int messageId) {
        show(context, context.getString(messageId));
    }

    public static void show(Context context, String message, int duration) {
        ToastHelper.showMessage(context, message, length(duration));
    }

    public static void showToast(Context context, String message, int duration) {
        show(context, message, duration);
    }

    public static void showCustomToast(Context context, int layoutId, String message, int duration) {
        ToastHelper.showDirect(context, layoutId, message, length(duration));
    }

    public static Toast makeText(Context context, int messageId) {
        return Toast.makeText(context, messageId, Toast.LENGTH_SHORT);
    }
}
