/*
 * Fetches one page of the coupon use log through CardConsumeUseCase in viewModelScope. It reports
 * empty, content or error through LoadStateViewModel and publishes the page in cardConsumes.
 */
package com.naver.linewebtoon.talvono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import com.naver.linewebtoon.talvono.repository.api.bean.CardConsumeBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import talvono.usecase.CardConsumeUseCase

/**
 * 卡券使用记录: loads the coupon use log a page at a time for one search type.
 */
@HiltViewModel
class CardConsumeViewModel @Inject constructor(
    private val cardConsumeUseCase: CardConsumeUseCase
) : LoadStateViewModel() {

    private val _cardConsumes = MutableLiveData<List<CardConsumeBean>>()
    val cardConsumes: LiveData<List<CardConsumeBean>> = _cardConsumes

    fun loadCardConsumes(pageNo: Int, pageSize: Int, searchType: Int) {
        viewModelScope.launch {
            try {
                val list = cardConsumeUseCase.fetchCardConsumes(pageNo, pageSize, searchType)
                // Only an empty first page counts as empty; an empty page 2 still reports content.
                if (list.isNullOrEmpty() && pageNo == 1) showEmpty() else showContent()
                // A null answer is published as an empty list, so observers never receive null.
                _cardConsumes.value = list ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure, cardConsumes keeps its previous value.
                showError()
            }
        }
    }
}
