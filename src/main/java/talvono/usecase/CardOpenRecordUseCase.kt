package talvono.usecase

import app.cardapi.CardOpenRecordApi
import com.naver.linewebtoon.talvono.repository.api.bean.CardOpenRecord
import javax.inject.Inject

/**
 * 开卡记录列表的UseCase
 * @property cardOpenRecordRepository CardOpenRecordApi
 */
class CardOpenRecordUseCase @Inject constructor(
    private val cardOpenRecordRepository: CardOpenRecordApi
) {
    /**
     * Passes pageNo and pageSize straight through without range checks; the trailing comma after
     * pageSize is allowed syntax.
     */
    suspend fun fetchCardOpenRecords(pageNo: Int, pageSize: Int, ): List<CardOpenRecord>
            = cardOpenRecordRepository.fetchCardOpenRecords(pageNo, pageSize)
}
