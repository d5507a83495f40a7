package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Stateless mapper that hands each raw result to ResponseMapper.map, fitting
 * httpCallFlow's mapper.
 */
internal object HttpCallFlowMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?) = ResponseMapper.map(p1)
}
