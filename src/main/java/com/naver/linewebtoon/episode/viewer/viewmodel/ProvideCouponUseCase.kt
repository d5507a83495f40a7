package com.naver.linewebtoon.episode.viewer.viewmodel

import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.episode.viewer.model.NewUserProvideCouponResult
import javax.inject.Inject

class ProvideCouponUseCase @Inject constructor(
    private val repository: NewUserViewerRepository
) {
    /**
     * Passes straight through to the repository, forwarding titleNo unchanged as the coupon
     * request's form field.
     */
    suspend fun provideCoupon(titleNo: Int): RxBaseResponse<NewUserProvideCouponResult> {
        return repository.provideCoupon(titleNo)
    }
}
