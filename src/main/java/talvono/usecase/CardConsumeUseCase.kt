package talvono.usecase

import app.cardapi.CardConsumeApi
import com.naver.linewebtoon.talvono.repository.api.bean.CardConsumeBean
import javax.inject.Inject

/**
 * 卡片消费记录的UseCase
 * @property cardConsumeRepository CardConsumeApi
 */
class CardConsumeUseCase @Inject constructor(
    private val cardConsumeRepository: CardConsumeApi
) {
    /**
     * Forwards paging and searchType unchanged; page numbering and searchType meanings are defined
     * by CardConsumeApi, not checked here.
     */
    suspend fun fetchCardConsumes(pageNo: Int, pageSize: Int, searchType: Int): List<CardConsumeBean>
            = cardConsumeRepository.fetchCardConsumes(pageNo, pageSize, searchType)
}
