package imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.koushikdutta.ion.Ion;

/**
 * 缓存配置项
 */
public class CacheConfig {

    Ion ion;
    Resources resources;
    DisplayMetrics displayMetrics;

    /**
     * 30 * 1000 is 30 seconds, assuming milliseconds.
     */
    long cacheDuration = 30 * 1000;
    BitmapLruCache memoryCache;
    double memoryRatio = 1 / 7d;

    public CacheConfig(Ion ion) {
        Context context = ion.getContext().getApplicationContext();
        this.ion = ion;
        displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        AssetManager am = context.getAssets();
        // Resources built from the app's assets with the default display's metrics and the current
        // configuration.
        resources = new Resources(am, displayMetrics, context.getResources().getConfiguration());
        // Cache capacity is one seventh of the memory class in bytes, e.g. 256 MB gives about 36.6
        // MB; memoryRatio is not used here.
        memoryCache = new BitmapLruCache(getMemoryClassBytes(context) / 7);
    }

    private static int getMemoryClassBytes(Context context) {
        // An int product overflows for a memory class of 2048 MB or more.
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass()  /** in MB */                           * 1024 * 1024; /* in bytes */
    }

}
