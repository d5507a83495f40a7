package screen

import android.content.res.Resources

/**
 * Size of the screen, in pixels and dp.
 */
class ScreenMetrics private constructor() {

    fun getScreenWidthPx(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeightPx(): Int = Resources.getSystem().displayMetrics.heightPixels

    fun pxToDp(px: Int): Int = Math.round(px / Resources.getSystem().displayMetrics.density)

    companion object {
        private val instance = ScreenMetrics()

        fun getInstance(): ScreenMetrics = instance
    }
}
