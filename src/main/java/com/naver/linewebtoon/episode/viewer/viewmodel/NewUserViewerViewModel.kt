package com.naver.linewebtoon.episode.viewer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.episode.viewer.model.NewUserProvideCouponResult
import com.naver.linewebtoon.mvvmbase.extension.internal.toResult
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class NewUserViewerViewModel @Inject constructor(
    private val provideCouponUC: ProvideCouponUseCase,
    private val exposureDialogUC: ExposureDialogUseCase
): LoadStateViewModel() {

    // 领取情况
    val couponResult = MutableLiveData<NewUserProvideCouponResult>()

    // 是否领取了优惠券
    val isCouponProvided  = MutableLiveData<Boolean>()

    // 是否请求过曝光接口
    val isExposureChecked = MutableLiveData<Boolean>()

    // exposure结果
    val exposureDialogVisible = MutableLiveData<Boolean>()
    fun exposureDialog(){
        viewModelScope.launch {
            try {
                // Any exception is swallowed so the viewer keeps running, and no LiveData changes
                // on failure.
                exposureDialogVisible.value = exposureDialogUC.checkExposure().toResult()
                isExposureChecked.value = true
            } catch (e: Exception){
                // failures are ignored
            }
        }
    }

    // 领取优惠券
    fun provideCoupon(titleNo: Int){
        // Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val response = provideCouponUC.provideCoupon(titleNo)
                // Set with value rather than postValue because viewModelScope resumes on the main
                // thread after withContext returns.
                couponResult.value = response.toResult()
            } catch (e: Exception){
                // failures are ignored
            }
        }
    }

}
