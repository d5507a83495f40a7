package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Forwards each raw result unchanged in shape to ResponseMapper.map; holds no state.
 */
internal object HttpCallRxMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?) = ResponseMapper.map(p1)
}
