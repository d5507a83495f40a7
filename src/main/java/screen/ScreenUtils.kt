/*
 * Reads the platform's own dimen resources by name through the system resources. statusBarHeight
 * is offered three ways for Java callers. getScreenHeight without a context uses the application
 * context.
 */
package screen

import android.content.Context
import android.content.res.Resources
import com.naver.linewebtoon.LineWebtoonApplication

/** Screen and system bar sizes in pixels, read from the system's dimensions. */
object ScreenUtils {

    private fun systemDimen(name: String): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier(name, "dimen", "android")
        // getIdentifier returns 0 when no such resource exists, so a missing dimen gives a height
        // of 0.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    val statusBarHeight: Int
        /**
         * The JvmName keeps the Java getter from clashing with the getStatusBarHeight method
         * below, which has the same signature.
         */
        @JvmName("statusBarHeightPx") get() = systemDimen("status_bar_height")

    @JvmStatic
    fun statusBarHeight(): Int = statusBarHeight

    @JvmStatic
    fun getStatusBarHeight(): Int = statusBarHeight

    @JvmStatic
    val navigationBarHeight: Int
        get() = systemDimen("navigation_bar_height")

    /** The top inset a screen drawn under the status bar keeps free. */
    @JvmStatic
    val insetHeight: Int
        get() = statusBarHeight

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenHeight(): Int = getScreenHeight(LineWebtoonApplication.getContext())
}
