/*
 * The context is not used, and the height comes from ScreenUtils' system dimension lookup.
 */
package statusbar

import android.content.Context
import screen.ScreenUtils

object StatusBar {

    /** The status bar's height in pixels. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = ScreenUtils.statusBarHeight
}
