package com.naver.linewebtoon.novel.repository.usercase

import repository.NovelFavoriteRepository
import javax.inject.Inject

/**
 * Whether a novel is followed: the server sends it with the novel's info (NovelInfo.attention),
 * and follow changes go through NovelFavoriteEditUseCase, so this one has no call of its own yet.
 */
class NovelFavoriteStatusUseCase @Inject constructor(private val repository: NovelFavoriteRepository)
