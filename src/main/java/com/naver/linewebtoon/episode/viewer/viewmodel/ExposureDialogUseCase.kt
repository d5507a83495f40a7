package com.naver.linewebtoon.episode.viewer.viewmodel

import com.naver.linewebtoon.base.bean.RxBaseResponse
import javax.inject.Inject

class ExposureDialogUseCase @Inject constructor(
    private val repo: NewUserViewerRepository
){
    /**
     * Passes straight through to the repository and returns the exposure endpoint's Boolean
     * response unchanged.
     */
    suspend fun checkExposure(): RxBaseResponse<Boolean> {
        return repo.exposureDialog()
    }
}
