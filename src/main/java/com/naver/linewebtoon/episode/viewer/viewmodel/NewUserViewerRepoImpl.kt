package com.naver.linewebtoon.episode.viewer.viewmodel

import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.episode.viewer.model.NewUserProvideCouponResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ServiceFactory
import javax.inject.Inject

class NewUserViewerRepoImpl @Inject constructor(): NewUserViewerRepository {
    override suspend fun provideCoupon(titleNo: Int): RxBaseResponse<NewUserProvideCouponResult> {
        // Network calls switch to the IO dispatcher, so main-thread callers such as viewModelScope
        // can invoke these without blocking it.
        return withContext(Dispatchers.IO) {
            // A service instance is obtained from ServiceFactory on every call.
            ServiceFactory.getService(NewUserApi::class.java).sendCoupon(titleNo)
        }
    }

    override suspend fun exposureDialog(): RxBaseResponse<Boolean> {
        return withContext(Dispatchers.IO){
            ServiceFactory.getService(NewUserApi::class.java).getExposure()
        }
    }
}
