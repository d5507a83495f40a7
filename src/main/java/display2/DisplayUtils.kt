package display2

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.jvm.JvmStatic

object DisplayUtils {
    /**
     * Reads the default display through WindowManager. Width and height are in pixels and follow
     * the current orientation.
     */
    private fun getDisplayMetrics(context: Context): DisplayMetrics {
        return DisplayMetrics().apply {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(this)
        }
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return getDisplayMetrics(context).widthPixels
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        return getDisplayMetrics(context).heightPixels
    }
}
