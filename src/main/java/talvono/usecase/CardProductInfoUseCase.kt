package talvono.usecase

import app.cardapi.CardProductApi
import com.naver.linewebtoon.talvono.repository.api.bean.CardProductInfo
import javax.inject.Inject

/**
 * cardInfo模块使用cardinfo数据的UseCase
 * @property cardProductInfoRepository CardProductApi
 */
class CardProductInfoUseCase @Inject constructor(
    private val cardProductInfoRepository: CardProductApi
) {
    /**
     * The version argument is forwarded unchanged to CardProductApi.fetchCardProducts, with no
     * local caching.
     */
    suspend fun fetchCardProductInfo(version: Int): List<CardProductInfo>? = cardProductInfoRepository.fetchCardProducts(version)
}
