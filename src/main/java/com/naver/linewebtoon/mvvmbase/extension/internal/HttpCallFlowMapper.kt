package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Stateless mapper that hands each raw result to NoticeRequestThread.mapResult, fitting
 * httpCallFlow's mapper.
 */
internal object HttpCallFlowMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?) = NoticeRequestThread.mapResult(p1)
}
