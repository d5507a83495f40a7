/*
 * Places Glide's disk cache in image_cache under getCacheDir, capped at 250 × 1024 × 1024 =
 * 262,144,000 bytes. The folder is resolved lazily, only when Glide first builds the cache.
 */
package caching;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/**
 * The app's image disk cache: a folder in the app's cache directory.
 */
public class ImageDiskCacheFactory extends DiskLruCacheFactory {
    private static final String CACHE_DIR = "image_cache";
    private static final long CACHE_SIZE = 250L * 1024 * 1024;

    public ImageDiskCacheFactory(Context context) {
        super(() -> new File(context.getCacheDir(), CACHE_DIR), CACHE_SIZE);
    }
}
