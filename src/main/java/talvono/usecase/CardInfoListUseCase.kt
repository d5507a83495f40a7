package talvono.usecase

import app.cardapi.CardInfoApi
import com.naver.linewebtoon.talvono.repository.api.bean.CardInfoBean
import javax.inject.Inject

/**
 * 卡片信息列表的UseCase
 * @property cardInfoListRepository CardInfoApi
 */
class CardInfoListUseCase @Inject constructor(
    private val cardInfoListRepository: CardInfoApi
) {
    /**
     * Takes no paging arguments; the whole list comes from one CardInfoApi call.
     */
    suspend fun fetchCardInfoList(): List<CardInfoBean>
            = cardInfoListRepository.fetchCardInfos()
}
