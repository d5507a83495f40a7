/*
 * Stores an episode as read, with the read flag always true and the current time in milliseconds
 * as its timestamp.
 */
package com.naver.linewebtoon.novel.repository.usercase

import repository.NovelEpisodeListRepository
import javax.inject.Inject

/**
 * Marks a novel episode read on this device.
 */
class NovelEpisodeListSyncUseCase @Inject constructor(private val repository: NovelEpisodeListRepository) {

    suspend fun saveReadState(novelId: Int, episodeNo: Int) {
        repository.saveReadState(novelId, episodeNo, true, System.currentTimeMillis())
    }
}
