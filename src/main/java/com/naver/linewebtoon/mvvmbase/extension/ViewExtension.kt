package com.naver.linewebtoon.mvvmbase.extension

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import app.security.ClickThrottle
import com.bumptech.glide.Glide

/** The interval within which a second click on the same view is dropped. */
const val CLICK_INTERVAL = 500L

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun showView(view: View) = view.show()

fun hideView(view: View) = view.hide()

/** Sets a click listener that ignores a click coming within [interval] ms of the last one. */
fun View.throttleClick(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) {
    setOnClickListener { view ->
        if (!ClickThrottle.checkThrottle("view@" + System.identityHashCode(view), interval)) {
            action(view)
        }
    }
}

fun View.onThrottleClick(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) = throttleClick(interval, action)

fun View.setSafeClickListener(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) = throttleClick(interval, action)

fun View.setOnSafeClickListener(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) = throttleClick(interval, action)

/** This many dp in pixels of the screen. */
fun Int.dp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Int.dpToPx(): Int = dp()

fun View.applyTopPadding(top: Int) {
    setPadding(paddingLeft, top, paddingRight, paddingBottom)
}

fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}

val Int.dp: Int
    get() = dp()
