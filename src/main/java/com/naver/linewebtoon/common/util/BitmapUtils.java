/*
 * decodeBounds reads only the header of the file. calculateInSampleSize then turns those bounds
 * into the subsampling factor a full decode would use. The two calls must share the same Options
 * object, because the sample size is worked out from its outWidth and outHeight.
 */
package com.naver.linewebtoon.common.util;

import android.graphics.BitmapFactory;

/** Reads an image file's size without decoding it, and picks a subsampling for a wanted size. */
public class BitmapUtils {

    /** The options holding outWidth/outHeight of the image at path (no pixels are decoded). */
    public static BitmapFactory.Options decodeBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, no Bitmap is returned and only the size fields are filled.
        // If the file cannot be decoded, BitmapFactory sets them to -1.
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    public static BitmapFactory.Options getBitmapOptions(String path) {
        return decodeBounds(path);
    }

    /**
     * The largest power of two that keeps both sides of the image (bounds in options) at least
     * reqWidth x reqHeight; 1 for an image no larger than that.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // reqWidth and reqHeight must be positive. For a 4000x3000 image and a request of
        // 1000x750, the halves are 2000x1500. With 1 the check passes, giving 2, and with 2
        // (1000x750) it passes again, giving 4. With 4 the width is 500, which is less than 1000,
        // so the result is 4 and the decoded size is 1000x750.
        int inSampleSize = 1;
        int halfHeight = options.outHeight / 2;
        int halfWidth = options.outWidth / 2;
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
