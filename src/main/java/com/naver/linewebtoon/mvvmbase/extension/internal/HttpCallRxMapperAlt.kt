package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Identical delegation to NoticeRequestThread.mapResult as HttpCallRxMapper, usable wherever that
 * one is.
 */
internal object HttpCallRxMapperAlt : (Any?) -> Any? {
    override fun invoke(p1: Any?) = NoticeRequestThread.mapResult(p1)
}
