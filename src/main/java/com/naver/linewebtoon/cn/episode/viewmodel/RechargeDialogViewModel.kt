package com.naver.linewebtoon.cn.episode.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.cn.episode.repository.RechargeProductInfoLoader
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import com.naver.linewebtoon.pay.model.ProductInfoResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 充值弹窗viewModel
 */
@HiltViewModel
class RechargeDialogViewModel @Inject constructor(
    private val rechargeDialogUseCase: RechargeProductInfoLoader
) : LoadStateViewModel() {

    private val productInfoData = MutableLiveData<ProductInfoResult>()
    val productInfo: LiveData<ProductInfoResult>
        get() = productInfoData

    /**
     * Loading state is shown only after the user check, so an exception from that check reaches
     * showError without a prior showLoading.
     */
    fun payShow(viewerType: Int) {
        viewModelScope.launch {
            try {
                // Viewer type 1 becomes 2 only for existing users; every other input, including 2
                // or 0, is sent as 1.
                val viewer = if (viewerType == 1 && isExistingUser()) 2 else 1
                showLoading()
                val productInfoResult = rechargeDialogUseCase.loadProductInfo(viewer)
                // A null result throws here and is reported through showError like any failed
                // load, so productInfo never holds null.
                productInfoData.value = productInfoResult!!
            } catch (e: Exception) {
                showError()
                e.printStackTrace()
            }
        }
    }
}
