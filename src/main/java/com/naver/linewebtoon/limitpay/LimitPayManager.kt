/*
 * Activity callbacks feed one process-wide slot holding a weak reference to the latest resumed
 * allowed screen, and popupHost reads it; this code can only set the disable flag, never clear it.
 */
package com.naver.linewebtoon.limitpay

import android.app.Activity
import app.zalnovel.PageWhitelist
import java.lang.ref.WeakReference

/**
 * Keeps the screen that a limited-time recharge popup may be shown on: the resumed screen, when
 * it is one of the allowed pages and the popup has not been turned off by the server.
 */
class LimitPayManager {

    companion object {
        private var current: WeakReference<Activity>? = null
        var popDisabled = false
            private set

        @JvmStatic
        fun onActivityResume(activity: Activity) {
            // A resumed screen off the whitelist empties the slot, so an earlier allowed screen is
            // no longer offered.
            current = if (PageWhitelist.isAllowedPage(activity.javaClass.simpleName)) WeakReference(activity) else null
        }

        @JvmStatic
        fun onActivityDestroy(activity: Activity) {
            // Identity check: destroying another screen leaves the slot alone.
            if (current?.get() === activity) {
                current = null
            }
        }

        @JvmStatic
        fun onActivityPopDisabled() {
            popDisabled = true
        }

        /** The screen a popup may be shown on now, or null. */
        @JvmStatic
        fun popupHost(): Activity? = if (popDisabled) null else current?.get()
    }
}
