package epubreader

import android.content.Context
import com.cymenix.android.epubreader.internal.core.extension.toPx

/**
 * Sizes are stored unscaled and converted to pixels per context through toPx.
 */
class PageSize(val widthPx: Int, val heightPx: Int) {
    fun getScaledHeight(context: Context): Int = heightPx.toPx(context)
    fun getScaledWidth(context: Context): Int = widthPx.toPx(context)
}
