/*
 * Three TextView helpers that all treat null text as empty; setTextSpan also makes chosen
 * substrings tappable and installs the movement method those taps need.
 */
package com.naver.linewebtoon.mvvmbase.extension.internal

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/** Shows [text], or nothing for null. */
fun TextView.setTextSafely(text: CharSequence?) {
    this.text = text ?: ""
}

/**
 * Shows the text as a SpannableString; null gives an empty one.
 */
fun TextView.setSpannableText(text: CharSequence?) {
    this.text = SpannableString(text ?: "")
}

/**
 * Sets [text] when given, then makes each (part, key) of [mList] that appears in the text a link;
 * a tap on one calls [onClick] with its key.
 */
fun TextView.setTextSpan(
    text: CharSequence? = null,
    mList: List<Pair<String, String>> = emptyList(),
    onClick: (String) -> Unit = {}
) {
    if (text != null) {
        this.text = text
    }
    if (mList.isEmpty()) {
        return
    }
    val content = this.text.toString()
    val spannable = SpannableString(content)
    for ((part, key) in mList) {
        // Only the first occurrence of a part is linked, e.g. "terms" in "Read the terms" spans 9
        // to 14; a part that isn't found is skipped.
        val start = content.indexOf(part)
        if (start < 0) continue
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(key)
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = spannable
    // Without LinkMovementMethod the ClickableSpans never receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}
