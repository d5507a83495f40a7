/*
 * init only records that it ran, and isInitialized reports that flag, which stays false until the
 * first init call.
 */
package f8;

/** Starts the app's feature modules once the user has agreed to the privacy policy. */
public class ModuleInitializer {

    private static boolean initialized;

    public static void init() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
