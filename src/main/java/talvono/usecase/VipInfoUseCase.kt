package talvono.usecase

import app.cardapi.VipApi
import com.naver.linewebtoon.talvono.repository.api.bean.VipBean
import javax.inject.Inject

/**
 * Vip信息的UseCase
 * @property vpInfoRepository VipApi
 */
class VipInfoUseCase @Inject constructor(
    private val vpInfoRepository: VipApi
) {
    /**
     * Callers omitting arguments request part "all" with version "3".
     */
    suspend fun fetchVipInfo(
        part: String = "all",
        version: String = "3"
    ): VipBean? = vpInfoRepository.getVipInfo(part, version)
}
