/*
 * Every field starts unset: not direct, with no guiding work or chapter.
 */
package com.naver.linewebtoon.cn.statistics.model

/**
 * A recharge: direct or led by a work, with the guiding work and chapter.
 */
class Recharge {
    var direct_recharge: Boolean = false
    var guide_recharge_works: String? = null
    var guide_recharge_works_chapter: String? = null
}
