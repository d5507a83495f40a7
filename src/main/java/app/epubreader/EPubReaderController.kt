package app.epubreader

import android.view.View
import androidx.annotation.FloatRange
import app.epub.builder.ToggleBuilder
import app.epubreader.model.PageState
import com.cymenix.android.epubreader.external.model.EPubReaderClick
import com.cymenix.android.epubreader.external.model.EPubReaderGestureScaleChange
import com.cymenix.android.epubreader.external.model.builder.EPubReaderStyleBuilder
import epubreader.EPubReaderLoad

/**
 * Contract for driving an EPub reader: listeners, attached views, style and position.
 */
interface EPubReaderController {
    fun setClickListener(listener: ClickListener)

    fun setStateListener(listener: StateListener)

    fun attachViews(vararg views: View)

    fun configureStyle(block: EPubReaderStyleBuilder.() -> Unit)

    /**
     * Null when no page state is available yet.
     */
    fun getCurrentPosition(): PageState?

    fun setProgress(@FloatRange(from = 0.0, to = 1.0) progress: Float)

    /**
     * Listener receives a ToggleBuilder, separate from ClickListener and StateListener.
     */
    fun setEventListener(listener: (ToggleBuilder) -> Unit)

    /**
     * Listener gives the book to load (file, style, start position, callbacks); it is loaded at once.
     */
    fun setStateEventListener(listener: () -> EPubReaderLoad)

    /**
     * Epub 阅读器页面点击监听.
     */
    fun interface ClickListener{

        /**
         * 当 Epub 被点击时调用.
         */
        fun onClick(click: EPubReaderClick)
    }

    /**
     * Epub 阅读页面状态监听.
     */
    fun interface StateListener{

        /**
         * 当 Epub 页面滚动、滑动时调用.
         *
         * @param state 最新页面状态
         */
        fun onStateChange(state: PageState)
    }

    /**
     * Epub 阅读器手势监听.
     */
    fun interface GestureScaleListener{

        /**
         * 当 Epub 页面缩放时调用.
         *
         * @param scaleChange Epub 页面缩放变化
         */
        fun onGestureScaleChange(scaleChange: EPubReaderGestureScaleChange)
    }
}
