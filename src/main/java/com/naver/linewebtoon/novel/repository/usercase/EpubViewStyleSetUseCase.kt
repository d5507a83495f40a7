/*
 * Hands the whole reader style to the repository to store, and suspends until the repository's
 * save returns.
 */
package com.naver.linewebtoon.novel.repository.usercase

import com.naver.linewebtoon.novel.repository.api.bean.EPubViewStyle
import javax.inject.Inject
import repository.EpubViewStyleRepository

/**
 * Keeps the reader settings.
 */
class EpubViewStyleSetUseCase @Inject constructor(private val repository: EpubViewStyleRepository) {
    suspend fun setViewStyle(viewStyle: EPubViewStyle) {
        repository.saveEpubViewStyle(viewStyle)
    }
}
