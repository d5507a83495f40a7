package talvono.usecase

import app.cardapi.VipApi
import javax.inject.Inject

/**
 * 取消VipSeries的UseCase
 * @property vpInfoRepository VipApi
 */
class VipSeriesCancelUseCase @Inject constructor(
    private val vpInfoRepository: VipApi
) {
    /**
     * Returns the raw String result of vipSeriesCancel without interpreting it.
     */
    suspend fun cancelVipSeries(
        externalAgreementNo: String,
        payment: String
    ): String = vpInfoRepository.vipSeriesCancel(externalAgreementNo, payment)
}
