/*
 * Every call suspends. Likes come two ways: getLikeCount takes a loaded result and returns one,
 * while getLikeCountByNo asks by title and episode number.
 */
package repository

import com.naver.linewebtoon.cn.comment.model.CountCN
import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisodeListInfoResult
import com.naver.linewebtoon.novel.repository.api.bean.PayResult
import com.naver.linewebtoon.novel.repository.api.bean.Wrap

/**
 * A novel episode's info, its likes, and buying or borrowing it, from the server.
 */
interface NovelViewerRepository {
    suspend fun getLikeCount(result: NovelEpisodeListInfoResult): NovelEpisodeListInfoResult

    /**
     * Uses the same novel and episode ids that borrowing and paying take.
     */
    suspend fun getNovelEpisodeInfo(novelNo: Int, novelEpisodeId: Int): HomeResponse<Wrap>

    suspend fun getLikeCountByNo(titleNo: Int, episodeNo: Int): CountCN

    suspend fun novelBorrow(novelNo: Int, novelEpisodeId: Int): PayResult

    /**
     * fromRechargeModule may be null.
     */
    suspend fun novelPay(novelNo: Int, novelEpisodeId: Int, payTypeId: Int, fromRechargeModule: String?): PayResult
}
