package talvono.usecase

import app.cardapi.VipApi
import com.naver.linewebtoon.talvono.repository.api.bean.VipSeriesInfo
import javax.inject.Inject

/**
 * VipSeries信息的UseCase
 * @property vpInfoRepository VipApi
 */
class VipSeriesInfoUseCase @Inject constructor(
    private val vpInfoRepository: VipApi
) {
    /**
     * Takes no arguments and forwards directly to VipApi.getVipSeriesInfo.
     */
    suspend fun fetchVipSeriesInfo(): VipSeriesInfo? = vpInfoRepository.getVipSeriesInfo()
}
