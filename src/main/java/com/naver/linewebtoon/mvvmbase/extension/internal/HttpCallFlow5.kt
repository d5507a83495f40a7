package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * Mapper that passes each value through ResponseMapper.map unchanged otherwise.
 */
internal object HttpCallFlow5 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return ResponseMapper.map(p1)
    }
}
