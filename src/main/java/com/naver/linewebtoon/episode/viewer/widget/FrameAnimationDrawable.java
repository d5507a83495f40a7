/*
 * Builds a BitmapDrawable from an image path. If reading fails it falls back to a small solid
 * bitmap, so the drawable always has a bitmap. Then it applies the given filter and dither flags.
 */
package com.naver.linewebtoon.episode.viewer.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

/**
 * One frame of a frame sequence, read from an image file, with bitmap filtering and dithering
 * as given. A file that can't be read gives a plain placeholder frame (one solid colour).
 */
public class FrameAnimationDrawable extends BitmapDrawable {

    private static final int PLACEHOLDER_COLOR = 0xFFF4C2D7;

    public FrameAnimationDrawable(String path, boolean filter, boolean dither) {
        // decode has to be static because it runs inside the super call, before the instance
        // exists.
        super(null, decode(path));
        setFilterBitmap(filter);
        setDither(dither);
    }

    private static Bitmap decode(String path) {
        // A null path or a missing file skips decoding. A file that exists but can't be decoded
        // makes BitmapFactory return null, which reaches the same fallback.
        Bitmap bitmap = path == null || !new File(path).exists() ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            // A 16 by 16 bitmap filled with the placeholder colour stands in for the frame.
            bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(PLACEHOLDER_COLOR);
        }
        return bitmap;
    }
}
