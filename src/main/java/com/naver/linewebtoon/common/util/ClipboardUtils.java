/*
 * Both methods fetch ClipboardManager themselves and do nothing when the service is unavailable.
 * getText reads only the first item of the primary clip, and clearClipboard replaces the whole
 * clip.
 */
package com.naver.linewebtoon.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Reads and clears the primary clip (the paste codes users copy from outside the app). */
public class ClipboardUtils {

    public static String getText(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null || !manager.hasPrimaryClip() || manager.getPrimaryClip().getItemCount() == 0) {
            return null;
        }
        // coerceToText also turns URI or intent items into text, so a non-text clip still gives a
        // string.
        CharSequence text = manager.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }

    public static void clearClipboard(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The clip is replaced with an empty plain-text clip, not removed. After this, getText
            // returns "" rather than null.
            manager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
