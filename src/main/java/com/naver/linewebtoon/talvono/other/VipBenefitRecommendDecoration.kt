package com.naver.linewebtoon.talvono.other

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import display.DensityUtils

@Suppress("NAME_SHADOWING")
class VipBenefitRecommendDecoration : RecyclerView.ItemDecoration() {

    companion object

    /**
     * Shared scratch pair of left and right offsets, overwritten per item; one decoration instance
     * should serve only one RecyclerView on the main thread.
     */
    private val offsets = IntArray(2)

    private fun setOffsetsForPosition(position: Int) {
        // Three columns: left edge 18dp outside, middle 9dp each side, right edge 18dp outside, so
        // each item gets 18dp of horizontal padding in total. A NO_POSITION (-1) gives -1 % 3 ==
        // -1, matches no branch, and keeps the previous item's offsets.
        when (position % 3) {
            0 -> {
                offsets[0] = DensityUtils.dpToPx(18f)
                offsets[1] = DensityUtils.dpToPx(0f)
            }

            1 -> {
                offsets[0] = DensityUtils.dpToPx(9f)
                offsets[1] = DensityUtils.dpToPx(9f)
            }

            2 -> {
                offsets[0] = DensityUtils.dpToPx(0f)
                offsets[1] = DensityUtils.dpToPx(18f)
            }
        }

    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        try {
            setOffsetsForPosition(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only horizontal offsets are set; vertical spacing stays zero.
        outRect.set(offsets[0], 0, offsets[1], 0)
    }

}
