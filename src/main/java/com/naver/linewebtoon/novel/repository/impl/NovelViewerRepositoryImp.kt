package com.naver.linewebtoon.novel.repository.impl

import com.naver.linewebtoon.cn.comment.model.CountCN
import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisodeList
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisodeListInfoResult
import com.naver.linewebtoon.novel.repository.api.bean.NovelInfo
import com.naver.linewebtoon.novel.repository.api.bean.PayResult
import com.naver.linewebtoon.novel.repository.api.bean.Wrap
import com.naver.linewebtoon.novel.repository.api.net.NovelViewerService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ServiceFactory
import repository.NovelViewerRepository

class NovelViewerRepositoryImp @Inject constructor(

) : NovelViewerRepository {
    override suspend fun getLikeCount(result: NovelEpisodeListInfoResult): NovelEpisodeListInfoResult =
        withContext(Dispatchers.IO) {
            // A service is created on every call. None is cached in this class.
            val service = ServiceFactory.createService(NovelViewerService::class.java)
            val res = service.requestLikeCountData(
                result.novelInfo!!.novelId,
                0,
                findStartEpisodeNo(result.novelInfo,  result.episodeList)
            )
            // Updates the episodes inside the passed-in result in place and hands back that same
            // object, not a copy.
            applyLikeCounts(result, res.data)
            result
        }


    override suspend fun getNovelEpisodeInfo(
        novelNo: Int,
        novelEpisodeId: Int
    ): HomeResponse<Wrap> = withContext(Dispatchers.IO) {
        val service = ServiceFactory.createService(NovelViewerService::class.java)
        service.getNovelEpisodeInfo(
            novelNo,
            novelEpisodeId
        )
    }


    override suspend fun getLikeCountByNo(titleNo: Int, episodeNo: Int): CountCN =
        withContext(Dispatchers.IO) {
            val service = ServiceFactory.createService(NovelViewerService::class.java)
            val res = service.requestLikeCountData(
                titleNo,
                episodeNo,
                episodeNo
            )
            // Returns only the first count and throws if the response list is empty.
            res.data[0]
        }

    override suspend fun novelBorrow(novelNo: Int, novelEpisodeId: Int): PayResult =
        withContext(Dispatchers.IO) {
            val service = ServiceFactory.createService(NovelViewerService::class.java)
            service.novelBorrow(
                novelNo,
                novelEpisodeId
            )
        }

    override suspend fun novelPay(
        novelNo: Int,
        novelEpisodeId: Int,
        payTypeId: Int,
        fromRechargeModule: String?
    ): PayResult = withContext(Dispatchers.IO) {
        val service = ServiceFactory.createService(NovelViewerService::class.java)
        service.novelPay(
            novelNo,
            novelEpisodeId,
            payTypeId,
            fromRechargeModule
        )
    }

    /**
     * Copies like data onto the episodes in all three lists by matching novelEpisodeNo against
     * CountCN.episodeNo. If several counts share an episode number, the last one wins. Episodes
     * with no match keep their existing values.
     */
    private fun applyLikeCounts(result: NovelEpisodeListInfoResult, counts: List<CountCN>) {
        result.episodeList?.let { episodeList ->
            episodeList.episode?.let { episodes ->
                if (counts != null) {
                    // This is a nested scan over episodes and counts, so the cost grows with the
                    // product of the two list sizes.
                    for (i in episodes.indices) {
                        for (j in counts.indices) {
                            val episode = episodes[i]
                            val countCN = counts[j]
                            if (episode.novelEpisodeNo == countCN.episodeNo) {
                                episode.likeCount = countCN.count
                                // Only a like value of exactly 1 counts as liked. Any other value
                                // clears the flag.
                                episode.likeit = (countCN.like == 1)
                            }
                        }
                    }
                }
            }
            episodeList.priority?.let { episodes ->
                if (counts != null) {
                    for (i in episodes.indices) {
                        for (j in counts.indices) {
                            val episode = episodes[i]
                            val countCN = counts[j]
                            if (episode.novelEpisodeNo == countCN.episodeNo) {
                                episode.likeCount = countCN.count
                                episode.likeit = (countCN.like == 1)
                            }
                        }
                    }
                }
            }
            episodeList.episodePay?.let { episodes ->
                if (counts != null) {
                    for (i in episodes.indices) {
                        for (j in counts.indices) {
                            val episode = episodes[i]
                            val countCN = counts[j]
                            if (episode.novelEpisodeNo == countCN.episodeNo) {
                                episode.likeCount = countCN.count
                                episode.likeit = (countCN.like == 1)
                            }
                        }
                    }
                }
            }
        }
    }

    // Picks the episode number passed to the like-count request; 200 when none is found.
    private fun findStartEpisodeNo(novelInfo: NovelInfo?, episodeList: NovelEpisodeList?): Int {
        if (novelInfo == null || episodeList == null) {
            return 200
        }

        // For a finished series, the last entry of episode is used. Otherwise the first entry of
        // priority is used, then episodePay, then episode, taking the first list that is non-null
        // and non-empty.
        if ("TERMINATION".equals(
                novelInfo.serializeStatus,
                ignoreCase = true
            )
        ) {
            // If episode is missing or empty here, the other lists are not tried and the 200
            // fallback applies.
            if (episodeList.episode != null && !episodeList.episode.isEmpty()) {
                return episodeList.episode[episodeList.episode.size - 1].novelEpisodeNo
            }
        } else {
            if (episodeList.priority != null && !episodeList.priority.isEmpty()) {
                return episodeList.priority[0].novelEpisodeNo
            } else if (episodeList.episodePay != null && !episodeList.episodePay.isEmpty()) {
                return episodeList.episodePay[0].novelEpisodeNo
            } else if (episodeList.episode != null && !episodeList.episode.isEmpty()) {
                return episodeList.episode[0].novelEpisodeNo
            }
        }

        // The same fallback as a null novelInfo or episodeList applies when every candidate list
        // is null or empty.
        return 200
    }
}
