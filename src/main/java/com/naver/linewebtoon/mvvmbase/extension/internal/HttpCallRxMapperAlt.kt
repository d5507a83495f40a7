package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Identical delegation to ResponseMapper.map as HttpCallRxMapper, usable wherever that
 * one is.
 */
internal object HttpCallRxMapperAlt : (Any?) -> Any? {
    override fun invoke(p1: Any?) = ResponseMapper.map(p1)
}
