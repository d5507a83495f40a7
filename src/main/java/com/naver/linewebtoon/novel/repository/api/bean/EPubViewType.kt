package com.naver.linewebtoon.novel.repository.api.bean

/**
 * position is stored explicitly, so reordering constants does not change the stored values.
 */
enum class EPubViewType(val position: Int) {
    SCROLL(0),
    NONE(1),
    SLIDE(2),
    CURL(3)

}
