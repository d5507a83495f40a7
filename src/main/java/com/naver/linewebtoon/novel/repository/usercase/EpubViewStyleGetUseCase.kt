/*
 * Passes a read of the stored reader style straight through to the style repository, adding no
 * caching or defaults.
 */
package com.naver.linewebtoon.novel.repository.usercase

import com.naver.linewebtoon.novel.repository.api.bean.EPubViewStyle
import javax.inject.Inject
import repository.EpubViewStyleRepository

/**
 * Reads the reader settings.
 */
class EpubViewStyleGetUseCase @Inject constructor(private val repository: EpubViewStyleRepository) {
    suspend fun getViewStyle(): EPubViewStyle = repository.getEpubViewStyle()
}
