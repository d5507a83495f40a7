package com.naver.linewebtoon.talvono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import com.naver.linewebtoon.talvono.repository.api.bean.CardProductInfo
import com.naver.linewebtoon.talvono.repository.api.bean.VipBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import talvono.usecase.CardProductInfoUseCase
import talvono.usecase.VipInfoUseCase

/**
 * 开通唉唉卡: the member's VIP state and the card products on sale.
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

    fun loadVipData(part: String = "all") {
        viewModelScope.launch {
            try {
                vipInfoUseCase.fetchVipInfo(part)?.let { _vipData.value = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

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
}
