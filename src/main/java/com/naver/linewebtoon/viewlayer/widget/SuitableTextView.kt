/*
 * Stores the recommendation text and refits it whenever it is set or the view is resized. Each fit
 * restarts from the size the view had when built and steps it down one pixel at a time while the
 * text is wider than the space inside the padding.
 */
package com.naver.linewebtoon.viewlayer.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * The one-line recommendation of the viewer assistant's head: the text is made smaller until it
 * fits the width.
 */
class SuitableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var recommendText: String? = null
    /**
     * Read at construction, after the XML attributes were applied, in pixels; each fit starts from
     * here, so a wider view lets the text grow back.
     */
    private val originalTextSize = textSize

    fun setRecommendText(text: String) {
        recommendText = text
        setText(text)
        fitText()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitText()
    }

    private fun fitText() {
        val text = recommendText ?: return
        val available = width - paddingLeft - paddingRight
        // Before layout the width is 0, so nothing is fitted until onSizeChanged calls again.
        if (available <= 0) return
        var size = originalTextSize
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        // Never below half the starting size: from 40 px the loop tries 39, 38 and so on and stops
        // at 20 even if the text still overflows.
        val minSize = size / 2
        while (size > minSize && paint.measureText(text) > available) {
            size -= 1f
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
    }
}
