/*
 * hasNotch reads the cutout from window insets, and adjustForNotch pads a view by the status bar
 * height.
 */
package notch

import android.app.Activity
import android.os.Build
import android.view.View
import screen.ScreenUtils

/** Screens with a display cutout (notch) at the top. */
object NotchUtils {

    @JvmStatic
    fun hasNotch(activity: Activity): Boolean {
        // Cutouts are reported only from API 28 (P), so older devices give false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        // The insets are null until the decor view is attached, which also gives false.
        return activity.window.decorView.rootWindowInsets?.displayCutout != null
    }

    /** Moves [view] down by the status bar's height, out of the cutout. */
    @JvmStatic
    fun adjustForNotch(view: View) {
        // The height is added to the current top padding, so calling twice moves the view down
        // twice.
        view.setPadding(view.paddingLeft, view.paddingTop + ScreenUtils.statusBarHeight(), view.paddingRight, view.paddingBottom)
    }
}
