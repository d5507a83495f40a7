/*
 * View helpers for visibility, throttled clicks, sizes in dp, padding, margins, image loading with
 * Glide and list setup. The many click functions are all other names for throttleClick. show and
 * visible do the same thing, as do hide and gone.
 */
package com.naver.linewebtoon.mvvmbase.extension

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import app.security.ClickThrottle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** The interval within which a second click on the same view is dropped. */
const val CLICK_INTERVAL = 500L

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also frees the view's space in the layout, unlike INVISIBLE.
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Plain functions that take the view as an argument, for callers that do not use the extension
 * form.
 */
fun showView(view: View) = view.show()

fun hideView(view: View) = view.hide()

/** Sets a click listener that ignores a click coming within [interval] ms of the last one. */
fun View.throttleClick(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) {
    // Setting this replaces any earlier click listener on the view.
    setOnClickListener { view ->
        if (!ClickThrottle.checkThrottle("view@" + System.identityHashCode(view), interval)) {
            action(view)
        }
    }
}

fun View.onThrottleClick(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) = throttleClick(interval, action)

fun View.setSafeClickListener(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) = throttleClick(interval, action)

fun View.setOnSafeClickListener(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) = throttleClick(interval, action)

fun View.setThrottledClickListener(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) = throttleClick(interval, action)

fun View.setOnThrottledClickListener(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) = throttleClick(interval, action)

fun View.setOnThrottledClick(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) = throttleClick(interval, action)

fun View.setDebouncedClick(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) = throttleClick(interval, action)

/** This many dp in pixels of the screen. */
fun Int.dp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Int.dpToPx(): Int = dp()

fun View.applyTopPadding(top: Int) {
    setPadding(paddingLeft, top, paddingRight, paddingBottom)
}

/** Adds [inset] (such as the status bar height) to the view's top padding. */
fun View.applyTopInset(inset: Int) {
    // Adds to the current padding, so a second call adds again: 8 px with an inset of 24 gives 32,
    // then 56.
    setPadding(paddingLeft, paddingTop + inset, paddingRight, paddingBottom)
}

/** Loads [url], with corners rounded by [radius] dp when above 0 and [defaultRes] shown until then. */
fun ImageView.loadImage(url: String?, radius: Int = 0, defaultRes: Int = 0) {
    var request = Glide.with(this).load(url)
    if (defaultRes != 0) {
        request = request.placeholder(defaultRes).error(defaultRes)
    }
    if (radius > 0) {
        // radius is in dp and is turned into pixels here through the Int.dp property.
        request = request.transform(RoundedCorners(radius.dp))
    }
    request.into(this)
}

/**
 * No placeholder is shown.
 */
fun ImageView.loadThumbnail(url: String?, radius: Int = 0) = loadImage(url, radius)

/** Loads [url] cropped to a circle, as for a user's head image. */
fun ImageView.loadRoundedImage(url: String?) {
    Glide.with(this).load(url).circleCrop().into(this)
}

val Int.dp: Int
    get() = dp()

fun View.onThrottledClick(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) = throttleClick(interval, action)

fun View.singleClick(interval: Long = CLICK_INTERVAL, onClick: (View) -> Unit) = throttleClick(interval, onClick)

fun View.setOnSingleClickListener(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) = throttleClick(interval, action)

/** Sets the bottom margin, in pixels, of a view whose layout params have margins. */
fun View.setBottomMargin(bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = bottom
    layoutParams = params
}

fun View.setPaddings(left: Int, top: Int, right: Int, bottom: Int) {
    setPadding(left, top, right, bottom)
}

fun View.setViewPadding(
    mPaddingStart: Int = paddingStart,
    mPaddingTop: Int = paddingTop,
    mPaddingEnd: Int = paddingEnd,
    mPaddingBottom: Int = paddingBottom
) {
    // Relative padding, so start and end follow the layout direction; each side left out keeps its
    // current value.
    setPaddingRelative(mPaddingStart, mPaddingTop, mPaddingEnd, mPaddingBottom)
}

/** Loads a user's head image, cropped to a circle. */
fun ImageView.loadAvatar(url: String?) = loadRoundedImage(url)

fun ImageView.loadDrawableResource(@DrawableRes resId: Int) {
    Glide.with(this).load(resId).into(this)
}

/** Runs [init] on the list (layout manager, decorations, ...), then sets [mAdapter]. */
fun RecyclerView.bindAdapter(mAdapter: RecyclerView.Adapter<*>, init: (RecyclerView) -> Unit = {}) {
    // init runs first so that a layout manager or decorations are in place before the adapter
    // triggers the first layout.
    init(this)
    adapter = mAdapter
}
