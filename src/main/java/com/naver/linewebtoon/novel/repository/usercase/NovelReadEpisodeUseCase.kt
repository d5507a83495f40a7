/*
 * Returns the episode numbers the repository has stored as read for a novel; both view models
 * refresh their read marks from it.
 */
package com.naver.linewebtoon.novel.repository.usercase

import repository.NovelEpisodeListRepository
import javax.inject.Inject

/**
 * The numbers of a novel's episodes read on this device.
 */
class NovelReadEpisodeUseCase @Inject constructor(private val novelEpisodeListRepository: NovelEpisodeListRepository) {

    suspend fun getEpisodeNoList(novelId: Int): List<Int> = novelEpisodeListRepository.getReadEpisode(novelId)
}
