package talvono.usecase

import app.cardapi.CardWorksApi
import com.naver.linewebtoon.talvono.repository.api.bean.CardWorksBean
import javax.inject.Inject

/**
 * 卡片作品的UseCase
 * @property cardWorksRepository CardWorksApi
 */
class CardWorksUseCase @Inject constructor(
    private val cardWorksRepository: CardWorksApi
) {
    /**
     * Returns a single CardWorksBean for the given module, not a list.
     */
    suspend fun fetchCardWorks(module: String): CardWorksBean? = cardWorksRepository.fetchCardWorks(module)
}
