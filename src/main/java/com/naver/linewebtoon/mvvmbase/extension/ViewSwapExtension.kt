/*
 * Swaps which of two views is visible; the other one is set GONE, not INVISIBLE.
 */
package com.naver.linewebtoon.mvvmbase.extension

import android.view.View

/**
 * Shows this view and hides the other one in its place (the only caller is the viewer footer's
 * monthly-ticket entry, ViewerDalvoLixHelper).
 */
fun View.showAndHide(other: View) {
    show()
    other.hide()
}
