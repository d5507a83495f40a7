/*
 * Fetches the whole card list through CardInfoListUseCase in viewModelScope. It reports empty,
 * content or error through LoadStateViewModel and publishes the list in cardInfos.
 */
package com.naver.linewebtoon.talvono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import com.naver.linewebtoon.talvono.repository.api.bean.CardInfoBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import talvono.usecase.CardInfoListUseCase

/**
 * 我的卡券包: loads the member's cards and coupons.
 */
@HiltViewModel
class CardInfoListViewModel @Inject constructor(
    private val cardInfoListUseCase: CardInfoListUseCase
) : LoadStateViewModel() {

    private val _cardInfos = MutableLiveData<List<CardInfoBean>>()
    val cardInfos: LiveData<List<CardInfoBean>> = _cardInfos

    fun loadCardInfos() {
        viewModelScope.launch {
            try {
                val list = cardInfoListUseCase.fetchCardInfoList()
                // There is no paging, so any null or empty answer counts as empty.
                if (list.isNullOrEmpty()) showEmpty() else showContent()
                // A null answer is published as an empty list.
                _cardInfos.value = list ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure, cardInfos keeps its previous value.
                showError()
            }
        }
    }
}
