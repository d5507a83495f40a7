package com.naver.linewebtoon.mvvmbase.recyclerview.decoration

import com.naver.linewebtoon.mvvmbase.extension.dp

class VipGoodsDecoration(
    spanCount: Int = 1
) : BaseItemDecoration(spanCount) {
    override fun computeOffsets(
        itemPosition: Int,
        itemCount: Int,
        spanCount: Int
    ) {
        // Only the last item, at itemCount - 1, gets 18dp right spacing; others get 9dp.
        setOffsets(
            0, 0, if (itemPosition == itemCount - 1) {
                18.dp.toInt()
            } else {
                9.dp.toInt()
            }, 0
        )
    }
}
