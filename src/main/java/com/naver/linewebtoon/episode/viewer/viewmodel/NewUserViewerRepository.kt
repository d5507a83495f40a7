package com.naver.linewebtoon.episode.viewer.viewmodel

import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.episode.viewer.model.NewUserProvideCouponResult

/**
 * Both calls suspend; each implementation picks its own dispatcher, and NewUserViewerRepoImpl uses
 * IO.
 */
interface NewUserViewerRepository{

    suspend fun provideCoupon(titleNo: Int): RxBaseResponse<NewUserProvideCouponResult>

    suspend fun exposureDialog(): RxBaseResponse<Boolean>

}
