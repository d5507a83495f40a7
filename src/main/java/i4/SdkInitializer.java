/*
 * Each init method only sets its own flag. isStarted is true once all four have run, in any order,
 * and the Context given to initServices is not kept.
 */
package i4;

import android.content.Context;

/**
 * Starts the outside SDKs in their order (core, analytics, services, the rest later). Called only
 * after the user agreed to the privacy policy; nothing starts before that.
 */
public class SdkInitializer {

    private static boolean coreStarted;
    private static boolean analyticsStarted;
    private static boolean servicesStarted;
    private static boolean laterStarted;

    public static void initCore() {
        coreStarted = true;
    }

    public static void initAnalytics() {
        analyticsStarted = true;
    }

    public static void initServices(Context context) {
        servicesStarted = true;
    }

    public static void initLater() {
        laterStarted = true;
    }

    public static boolean isStarted() {
        // For example, after initCore, initAnalytics and initServices but before initLater, this
        // is still false.
        return coreStarted && analyticsStarted && servicesStarted && laterStarted;
    }
}
