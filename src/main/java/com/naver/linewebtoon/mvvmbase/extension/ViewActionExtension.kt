/*
 * Posts actions to views and remembers them per screen, so that pending ones can be withdrawn one
 * view at a time or all at once. The map holds screens as weak keys, and each entry reaches its
 * view and runnable only through weak references.
 */
package com.naver.linewebtoon.mvvmbase.extension

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** The actions a screen posted to its views, kept so that they can be taken back. */
private val postedActions = WeakHashMap<Activity, MutableList<Pair<WeakReference<View>, WeakReference<Runnable>>>>()

/** Runs [action] once [view] (by default the window's root) has been laid out. */
fun Activity.postAction(view: View = window.decorView, action: () -> Unit) {
    val actions = postedActions.getOrPut(this) { mutableListOf() }
    // Declared first because the runnable must remove its own entry, and that entry can only be
    // built once the runnable exists.
    lateinit var entry: Pair<WeakReference<View>, WeakReference<Runnable>>
    val runnable = Runnable {
        // Removal matches this exact entry, since WeakReference compares by identity.
        actions.remove(entry)
        action()
    }
    entry = WeakReference(view) to WeakReference(runnable)
    actions.add(entry)
    view.post(runnable)
}

/** Drops the actions posted to [view] that have not run yet. */
fun Activity.removeActions(view: View) {
    postedActions[this]?.removeAll { (target, runnable) ->
        (target.get() === view).also { if (it) runnable.get()?.let { r -> view.removeCallbacks(r) } }
    }
}

/** Drops every action this screen posted that has not run yet. */
fun Activity.clearActions() {
    postedActions.remove(this)?.forEach { (target, runnable) ->
        runnable.get()?.let { r -> target.get()?.removeCallbacks(r) }
    }
}

fun View.onSingleClick(interval: Long = CLICK_INTERVAL, onClick: (View) -> Unit) = throttleClick(interval, onClick)

fun View.setOnClickListenerWithInterval(interval: Long = CLICK_INTERVAL, click: (View) -> Unit) = throttleClick(interval, click)

/** Sets the view's layout height in pixels. */
fun View.updateHeight(height: Int) {
    val lp = layoutParams ?: return
    lp.height = height
    layoutParams = lp
}

/** Sets the view's top margin in pixels. */
fun View.updateMarginTop(top: Int) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.topMargin = top
    layoutParams = lp
}
