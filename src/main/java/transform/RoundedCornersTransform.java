/*
 * Glide applies transform to the decoded bitmap. It uses equals, hashCode and updateDiskCacheKey
 * to tell transformations apart in its memory and disk caches. All three depend only on the ID and
 * the pixel radius, so transforms with equal radii share cached results.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds a bitmap's corners by a radius given in dp.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "transform.RoundedCornersTransform";

    private final int radius;

    public RoundedCornersTransform(Context context, int radiusDp) {
        // The dp value becomes pixels here, so 8 dp at density 2.75 gives 22 px.
        radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The bitmap keeps its own size, because outWidth and outHeight are not used. The pool
        // supplies the output bitmap.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Pixel radii are compared, so 8 dp at density 2 equals 16 dp at density 1.
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius is written as four big-endian bytes after the ID, so each radius has its own
        // disk key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
