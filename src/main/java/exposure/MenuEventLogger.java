/*
 * Thin static wrappers over AnalyticsTracker.trackEvent: a bare event, an event with a label, and
 * a PageSwitch event with five named properties.
 */
package exposure;

import analytics.AnalyticsTracker;

/** Events of the home tab's menu bar: a menu shown, and the switch from one menu to another. */
public final class MenuEventLogger {

    private MenuEventLogger() {
    }

    public static void logEvent(String event) {
        AnalyticsTracker.trackEvent(event);
    }

    public static void logEventWithLabel(String event, String label) {
        AnalyticsTracker.trackEvent(event, event, label);
    }

    /** The page switch: where from (page, module, position, previous menu) and the menu switched to. */
    public static void logPageSwitch(String page, String module, String position, String fromMenu, String toMenu) {
        // Each property is a Kotlin Pair built with TuplesKt.to, which is how Java calls Kotlin's
        // infix to. The keys are the fixed strings page, module, position, from_menu and to_menu.
        AnalyticsTracker.trackEvent("PageSwitch", kotlin.TuplesKt.to("page", page), kotlin.TuplesKt.to("module", module),
                kotlin.TuplesKt.to("position", position), kotlin.TuplesKt.to("from_menu", fromMenu),
                kotlin.TuplesKt.to("to_menu", toMenu));
    }
}
