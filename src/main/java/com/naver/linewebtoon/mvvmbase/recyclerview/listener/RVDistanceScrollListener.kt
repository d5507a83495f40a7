/*
 * Sums the dx and dy of every onScrolled call; scrolling back subtracts, so the totals are net
 * offsets since the first call.
 */
package com.naver.linewebtoon.mvvmbase.recyclerview.listener

import androidx.recyclerview.widget.RecyclerView

/** Keeps the distance, in pixels, that a list has been scrolled on each axis. */
open class RVDistanceScrollListener : RecyclerView.OnScrollListener() {

    var distanceX = 0
        private set
    var distanceY = 0
        private set

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        distanceX += dx
        distanceY += dy
    }
}
