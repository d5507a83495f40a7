package com.naver.linewebtoon.talvono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import com.naver.linewebtoon.talvono.repository.api.bean.VipBean
import com.naver.linewebtoon.talvono.repository.api.bean.VipSeriesInfo
import talvono.usecase.VipInfoUseCase
import talvono.usecase.VipSeriesCancelUseCase
import talvono.usecase.VipSeriesInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// VIP会員単一シリーズ契約
@HiltViewModel
class VipInfoViewModel @Inject constructor(
    vipInfoGetCase: VipInfoUseCase,
    vipSeriesInfoGetCase: VipSeriesInfoUseCase,
    vipSeriesCancelGetCase: VipSeriesCancelUseCase
) : LoadStateViewModel() {
    /**
     * Each key names a separate load state, so the info, series-info and cancel flows can show
     * content, empty or error on their own.
     */
    companion object {
        private const val KEY_INFO = "VipInfo"
        private const val KEY_SERIES_INFO = "PaySeriesInfo"
        private const val KEY_SERIES_CANCEL = "SeriesCancel"
    }
    private val vipInfoUseCase = vipInfoGetCase
    private val vipSeriesInfoUseCase = vipSeriesInfoGetCase
    private val vipSeriesCancelUseCase = vipSeriesCancelGetCase
    /**
     * Set only on a successful non-null fetch. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var finalResult: VipBean

    private val _vipInfo = MutableLiveData<VipBean>()
    val vipInfo: LiveData<VipBean> = _vipInfo


    private val _vipSeriesInfo = MutableLiveData<VipSeriesInfo>()
    val vipSeriesInfo: LiveData<VipSeriesInfo> = _vipSeriesInfo


    /**
     * Polls series info up to 5 times, 100 ms apart, after a cancel. It stops early only when the
     * fetch returns null, which is treated as the series being gone. A non-null result is never
     * published, so the loop just keeps waiting.
     */
    fun afterCancelPaySeriesTry() {
        viewModelScope.launch {
            try {
                for(n in 0 until 5) {
                    val applyStatus =
                        vipSeriesInfoUseCase.fetchVipSeriesInfo()
                    if(applyStatus == null) {
                        showEmpty(KEY_SERIES_INFO)
                        return@launch
                    }
                    //每间隔100毫秒查询一次。
                    delay(100)
                }
            } catch (e: Exception) {
                // A failure ends polling silently, and no error state is set for KEY_SERIES_INFO.
                e.printStackTrace()
            }
        }
    }
    fun getPaySeriesInfo() {
        viewModelScope.launch {
            try {
                val applyStatus =
                    vipSeriesInfoUseCase.fetchVipSeriesInfo()
                if(applyStatus == null) {
                    showEmpty(KEY_SERIES_INFO)
                }else{
                    // Content state is set before the LiveData value, so observers of both see
                    // content with the new series info.
                    showContent(KEY_SERIES_INFO)
                    _vipSeriesInfo.value = applyStatus
                }

            } catch (e: Exception) {
                e.printStackTrace()
                showError(KEY_SERIES_INFO)
            }
        }
    }
    //getVipInfo获取vip套餐信息
    fun getVipInfo(part:String) {
        viewModelScope.launch {
            try {
                val applyStatus =
                    vipInfoUseCase.fetchVipInfo(part)
                // A null result here counts as an error, while in getPaySeriesInfo it counts as
                // empty.
                if(applyStatus != null) {
                    finalResult = applyStatus
                    _vipInfo.value = finalResult
                    showContent(KEY_INFO)
                }else{
                    showError(KEY_INFO)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showError(KEY_INFO)
            }
        }
    }
    fun vipSeriesCancel(externalAgreementNo:String,payment: String) {
        viewModelScope.launch {
            try {
                // Any exception marks the cancel as failed. Completing the call without throwing
                // is the only success signal.
                vipSeriesCancelUseCase.cancelVipSeries(externalAgreementNo,payment)
                showContent(KEY_SERIES_CANCEL)
            } catch (e: Exception) {
                e.printStackTrace()
                showError(KEY_SERIES_CANCEL)
            }
        }
    }

}
