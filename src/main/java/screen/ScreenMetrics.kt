/*
 * One shared instance reads the system metrics again on every access, so no size is cached here.
 */
package screen

import android.content.res.Resources

/** The screen size in pixels and the dp to pixel scale, from the system's display metrics. */
class ScreenMetrics private constructor() {

    private val metrics get() = Resources.getSystem().displayMetrics

    val screenWidthPx: Int get() = metrics.widthPixels

    val screenHeightPx: Int get() = metrics.heightPixels

    /**
     * Rounds half up. At density 3, 101 px gives 33.67 + 0.5, which is 34, and 100 px gives 33.
     */
    fun pxToDp(px: Int): Int = (px / metrics.density + 0.5f).toInt()

    companion object {
        private val instance = ScreenMetrics()

        fun getInstance(): ScreenMetrics = instance
    }
}
