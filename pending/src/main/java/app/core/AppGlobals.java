package app.core;

import android.annotation.SuppressLint;
import android.content.Context;

import monitor.Cache;
import monitor.Hooks;
import monitor.StatsListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Static holder for process-wide state; init must run before getContext, getStatsListener or
 * getCache return anything useful.
 */
public final class AppGlobals {
    private static Context context;
    //启动时间
    private static long startTime;

    private static String tag = "default";
    private static boolean debug;

    /**
     * Lazy creation uses the context stored by init, so calling this first builds the cache with a
     * null context.
     */
    public static Cache getCache() {
        // The null check is outside the lock with no second check inside and the field is not
        // volatile, so two threads can each build a cache.
        if (cache == null) {
            synchronized (AppGlobals.class) {
                cache = new Cache(context);
            }
        }
        return cache;
    }

    @SuppressLint("StaticFieldLeak")
    private static StatsListener statsListener;

    private static volatile ConcurrentHashMap<Integer, String> errorMessages;

    public static String getTag() {
        return tag;
    }

    public static ConcurrentHashMap<Integer, String> getErrorMessages() {
        return errorMessages;
    }

    public static boolean isDebug() {
        return debug;
    }

    private static HookRegistry registry = new HookRegistry();

    public static HookRegistry getRegistry() {
        return registry;
    }

    private static Hooks hooks = new Hooks();

    public static Hooks getHooks() {
        return hooks;
    }

    private static volatile String userId;
    private static volatile int sessionCount;

    /**
     * Records the start time and context, then builds the stats listener from them, so init sets
     * all three together.
     */
    static void init(Context context,AppInfoProvider appInfoProvider) {
        AppGlobals.startTime = System.currentTimeMillis();
        AppGlobals.context = context;
        statsListener = new StatsListener(context,appInfoProvider);
    }

    public static String getUserId() {
        return userId;
    }

    public static int getSessionCount() {
        return sessionCount;
    }

    public static Context getContext() {
        return context;
    }

    public static StatsListener getStatsListener() {
        return statsListener;
    }

    private static Cache cache = null;

    public static long getStartTime() {
        return startTime;
    }
}
