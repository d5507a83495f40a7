package com.naver.linewebtoon.mvvmbase.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemDecoration(
    private val spanCount: Int = 1
) : RecyclerView.ItemDecoration() {
    /**
     * Shared scratch array in left, top, right, bottom order; computeOffsets must set all four on
     * each call.
     */
    private val offsets = IntArray(4)
    abstract fun computeOffsets(itemPosition: Int, itemCount: Int, spanCount: Int)
    protected fun setOffsets(left: Int, top: Int, right: Int, bottom: Int) {
        offsets[0] = left
        offsets[1] = top
        offsets[2] = right
        offsets[3] = bottom
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Any failure, such as a missing adapter or a negative position for a detached view, falls
        // back to default offsets.
        try {
            val position = parent.getChildAdapterPosition(view)
            val itemCount = parent.adapter!!.itemCount
            computeOffsets(position, itemCount, spanCount)
            outRect.set(offsets[0], offsets[1], offsets[2], offsets[3])
        } catch (e: Exception) {
            e.printStackTrace()
            // fall back to the default offsets
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
