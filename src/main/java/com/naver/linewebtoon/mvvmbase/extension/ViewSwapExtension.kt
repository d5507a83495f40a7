package com.naver.linewebtoon.mvvmbase.extension

import android.view.View

/**
 * Shows this view and hides the other one in its place (part viewers: the only caller is the
 * viewer footer's monthly-ticket entry, ViewerDalvoLixHelper; core-ui may take it into ViewExtension).
 */
fun View.showAndHide(other: View) {
    show()
    other.hide()
}
