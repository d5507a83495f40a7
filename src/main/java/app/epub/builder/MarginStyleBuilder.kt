package app.epub.builder

import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderStyle

class MarginStyleBuilder {
    private var top: Int = 8
    private var bottom: Int = 8
    private var left: Int = 8
    private var right: Int = 8

    /**
     * Left and right always end up equal; values are taken as given.
     */
    fun setHorizontalPadding(pixel: () -> Int) {
        left = pixel.invoke()
        right = left
    }

    fun setVerticalPadding(pixel: () -> Int) {
        top = pixel.invoke()
        bottom = top
    }

    /**
     * Argument order is top, left, right, bottom; unset sides stay at eight.
     */
    fun build(): EPubReaderStyle.Margin {
        return EPubReaderStyle.Margin(top, left, right, bottom)
    }

    companion object
}
