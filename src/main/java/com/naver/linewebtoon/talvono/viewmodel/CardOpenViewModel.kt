/*
 * Backs the card purchase screen with four LiveData streams, each filled by its own loader in a
 * viewModelScope coroutine, so pending work is cancelled when the view model is cleared. The two
 * service calls run on Dispatchers.IO, and every LiveData write happens afterwards on
 * viewModelScope's main dispatcher. Only loadCardProducts moves the shared load state between
 * content and error; the other loaders print failures and keep their last value. requestWechatSign
 * records the product before it launches, so signingProduct is already set when signResult
 * changes.
 */
package com.naver.linewebtoon.talvono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network2.ServiceFactory
import app.setting.api.VipSubscriptionApi
import app.setting.api.WechatSignApi
import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.mvvmbase.extension.internal.extractData
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import com.naver.linewebtoon.talvono.repository.api.bean.CardProductInfo
import com.naver.linewebtoon.talvono.repository.api.bean.VipBean
import com.naver.linewebtoon.talvono.repository.api.bean.VipSeriesBean
import com.naver.linewebtoon.talvono.repository.api.bean.WechatSignBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import talvono.usecase.CardProductInfoUseCase
import talvono.usecase.VipInfoUseCase

/**
 * 开通会员卡: the member's VIP state and the card products on sale; for an auto-renew card paid by
 * WeChat, the contract's pre-sign id (signResult) and then the subscription status (seriesStatus).
 */
@HiltViewModel
class CardOpenViewModel @Inject constructor(
    private val vipInfoUseCase: VipInfoUseCase,
    private val cardProductInfoUseCase: CardProductInfoUseCase
) : LoadStateViewModel() {

    private val _vipData = MutableLiveData<VipBean>()
    val vipData: LiveData<VipBean> = _vipData

    private val _cardProducts = MutableLiveData<List<CardProductInfo>>()
    val cardProducts: LiveData<List<CardProductInfo>> = _cardProducts

    /**
     * A null answer leaves vipData as it was, and an exception is only printed. In both cases
     * observers see no change and the load state is untouched.
     */
    fun loadVipData(part: String = "all") {
        viewModelScope.launch {
            try {
                vipInfoUseCase.fetchVipInfo(part)?.let { _vipData.value = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Null and empty lists count as errors, the same as a thrown exception. The version defaults
     * to 3 and goes straight to the use case.
     */
    fun loadCardProducts(version: Int = 3) {
        viewModelScope.launch {
            try {
                val list = cardProductInfoUseCase.fetchCardProductInfo(version)
                if (list.isNullOrEmpty()) {
                    showError()
                } else {
                    showContent()
                    _cardProducts.value = list
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showError()
            }
        }
    }

    private val _signResult = MutableLiveData<HomeResponse<WechatSignBean>>()
    val signResult: LiveData<HomeResponse<WechatSignBean>> = _signResult

    private val _seriesStatus = MutableLiveData<VipSeriesBean>()
    val seriesStatus: LiveData<VipSeriesBean> = _seriesStatus

    /** The auto-renew card being signed for (requestWechatSign). */
    var signingProduct: CardProductInfo? = null
        private set

    fun requestWechatSign(product: CardProductInfo) {
        // This is kept even if the request then fails; a later call replaces it.
        signingProduct = product
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // A null response posts nothing, so an earlier sign result stays in
                    // signResult.
                    ServiceFactory.createService(WechatSignApi::class.java).getWechatAgreementPresign(product.productId)
                }?.let { _signResult.value = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadSeriesStatus() {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // If extractData yields null, nothing is posted and seriesStatus keeps its
                    // previous value.
                    ServiceFactory.createService(VipSubscriptionApi::class.java).getVipSubscriptionStatus()
                }.extractData()?.let { _seriesStatus.value = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
