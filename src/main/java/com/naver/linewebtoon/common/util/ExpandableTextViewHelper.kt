/*
 * Both overloads first show the full text, then wait for layout to learn its real line count. Only
 * then do they fold it with an ellipsis. Text that fits within maxLines is left as it is with no
 * toggle. The first overload drives a separate label-and-arrow layout that opens and closes the
 * text. The second makes the folded text open itself once when tapped. fold is the one place that
 * sets the folded state, and the click handler recognizes that state by maxLines alone.
 */
package com.naver.linewebtoon.common.util

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * A synopsis shown folded to a number of lines, opened and closed by a tap. The callback hears
 * whether the text is now open.
 */
object ExpandableTextViewHelper {

    private const val EXPAND = "展开"
    private const val COLLAPSE = "收起"

    /** Folds [text] in [textView]; [expandLayout] (label and arrow) shows only when the text is longer than [maxLines] and toggles it. */
    @JvmStatic
    fun setExpandableText(text: String, textView: TextView, expandLayout: View, maxLines: Int,
                          expandText: TextView, expandArrow: ImageView, onChange: (Boolean) -> Unit) {
        textView.text = text
        // Reset to unlimited so the line count reflects the whole text, including when the view is
        // reused with a shorter text.
        textView.maxLines = Int.MAX_VALUE
        // Hidden until measuring shows the text is too long, so a reused toggle from an earlier
        // text does not linger.
        expandLayout.visibility = View.GONE
        // lineCount is only correct after layout, and posting runs the check after the pending
        // layout pass.
        textView.post {
            if (textView.lineCount <= maxLines) return@post
            fold(textView, maxLines)
            expandText.text = EXPAND
            expandArrow.rotation = 0f
            expandLayout.visibility = View.VISIBLE
            expandLayout.setOnClickListener {
                // The state is read from maxLines itself, not from a separate flag. The text
                // counts as folded exactly when maxLines equals the fold limit.
                val open = textView.maxLines == maxLines
                if (open) {
                    textView.maxLines = Int.MAX_VALUE
                    textView.ellipsize = null
                } else {
                    fold(textView, maxLines)
                }
                expandText.text = if (open) COLLAPSE else EXPAND
                expandArrow.rotation = if (open) 180f else 0f
                // Selected while open, so a state-list drawable or color on the text can reflect
                // it.
                textView.isSelected = open
                // Receives true after opening and false after folding.
                onChange(open)
            }
        }
    }

    /** Folds [text] in [textView] to [maxLines]; a tap on the folded text opens it for good. */
    @JvmStatic
    fun setExpandableText(textView: TextView, maxLines: Int, text: String, onExpanded: (Boolean) -> Unit) {
        textView.text = text
        textView.maxLines = Int.MAX_VALUE
        // Drops a listener left from an earlier text, so short texts are not tappable.
        textView.setOnClickListener(null)
        textView.post {
            if (textView.lineCount <= maxLines) return@post
            fold(textView, maxLines)
            textView.setOnClickListener {
                textView.maxLines = Int.MAX_VALUE
                textView.ellipsize = null
                // Removes itself, so the text stays open, further taps do nothing, and onExpanded
                // is only ever called with true.
                textView.setOnClickListener(null)
                onExpanded(true)
            }
        }
    }

    private fun fold(textView: TextView, maxLines: Int) {
        textView.maxLines = maxLines
        textView.ellipsize = TextUtils.TruncateAt.END
    }
}
