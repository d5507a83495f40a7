/*
 * More view helpers: function forms of the visibility calls, further names for throttleClick,
 * layout size setters and a round rank head image loaded with Glide.
 */
package com.naver.linewebtoon.mvvmbase.extension

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.naver.linewebtoon.cn.episode.CircleBorderTransformation

/** The function forms of View.visible() and View.gone() that holders call on their views. */
fun visible(view: View) = view.visible()

fun gone(view: View) = view.gone()

fun View.setOnDebounceClickListener(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) = throttleClick(interval, action)

fun View.setDebounceClick(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) = throttleClick(interval, action)

fun View.setOnClickListenerWithDelay(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) = throttleClick(interval, action)

/** Sets the view's layout width in pixels. */
fun View.setWidth(width: Int) {
    // With no layout params yet, the call does nothing.
    val lp = layoutParams ?: return
    lp.width = width
    // Assigning the params back makes the view lay out again with the new size.
    layoutParams = lp
}

/** Sets the view's layout width and height in pixels. */
fun View.setSize(width: Int, height: Int) {
    val lp = layoutParams ?: return
    lp.width = width
    lp.height = height
    layoutParams = lp
}

/** Shows the drawable [res] as a round head image with a border of [borderWidthDp] dp in [borderColor]. */
fun loadRankHeaderImage(view: ImageView, res: Int, borderWidthDp: Float, borderColor: Int) {
    Glide.with(view)
        .load(res)
        .transform(CenterCrop(), CircleBorderTransformation(view.context, borderWidthDp, borderColor))
        .into(view)
}
