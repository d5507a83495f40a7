/*
 * Static helpers for the login browser: hex text to bytes, dp to pixels and the screen width.
 */
package com.nhn.android.neoid.ui;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Art of the in-app login browser, kept as PNG bytes in hex (placeholders: a light grey bottom bar
 * and a dark grey close button, one pixel each), and the sizes it is laid out with.
 */
public final class NeoIdImage {

    public static final String drawableByteStrBottomBackGroundImg = "89504e470d0a1a0a0000000d4948445200000001000000010802000000907753de0000000c49444154789c63f8f4e9130005b002d71c530ef10000000049454e44ae426082";
    public static final String drawableByteStrCloseBtnImg = "89504e470d0a1a0a0000000d4948445200000001000000010802000000907753de0000000c49444154789c63080d0d0500020201002076a7fb0000000049454e44ae426082";

    private NeoIdImage() {
    }

    public static byte[] hexToByteArray(String hex) {
        // Two hex characters make one byte, so "0aff" gives {10, -1}; a trailing odd character is
        // dropped, and a non-hex character throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Scales by densityDpi over the 160 dpi baseline, so 24 dp at 480 dpi gives 24 * 480 / 160
        // = 72 px.
        return dp * context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    public static int getScreenWidth(Activity activity) {
        // The width in pixels for the current orientation.
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
