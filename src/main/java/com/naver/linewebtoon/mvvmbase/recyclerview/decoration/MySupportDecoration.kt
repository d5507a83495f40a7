package com.naver.linewebtoon.mvvmbase.recyclerview.decoration

import com.naver.linewebtoon.mvvmbase.extension.dp

class MySupportDecoration : BaseItemDecoration() {
    override fun computeOffsets(
        itemPosition: Int,
        itemCount: Int,
        spanCount: Int
    ) {
        // First item gets 18dp top spacing, every later item 9dp.
        setOffsets(
            0, if (itemPosition == 0) {
                18.dp.toInt()
            } else {
                9.dp.toInt()
            }, 0, 0
        )
    }
}
