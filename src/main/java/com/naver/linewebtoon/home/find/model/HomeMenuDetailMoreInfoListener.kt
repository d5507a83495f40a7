package com.naver.linewebtoon.home.find.model

import com.naver.linewebtoon.home.find.model.bean.HomeMenuMoreItem

interface HomeMenuDetailMoreInfoListener {
    /**
     * A null result means the request failed. A non-null but empty list means the request
     * succeeded with no items.
     */
    fun result(result: List<HomeMenuMoreItem>?)
}
