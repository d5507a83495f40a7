/*
 * Fetches one page of the card purchase records through CardOpenRecordUseCase in viewModelScope.
 * It reports empty, content or error through LoadStateViewModel and publishes the page in
 * cardOpenRecords.
 */
package com.naver.linewebtoon.talvono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import com.naver.linewebtoon.talvono.repository.api.bean.CardOpenRecord
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import talvono.usecase.CardOpenRecordUseCase

/**
 * 交易明细: loads the member's card purchase records a page at a time.
 */
@HiltViewModel
class CardOpenRecordViewModel @Inject constructor(
    private val cardOpenRecordUseCase: CardOpenRecordUseCase
) : LoadStateViewModel() {

    private val _cardOpenRecords = MutableLiveData<List<CardOpenRecord>>()
    val cardOpenRecords: LiveData<List<CardOpenRecord>> = _cardOpenRecords

    fun loadCardOpenRecords(pageNo: Int, pageSize: Int) {
        viewModelScope.launch {
            try {
                val list = cardOpenRecordUseCase.fetchCardOpenRecords(pageNo, pageSize)
                // Only an empty first page counts as empty; an empty page 2 still reports content.
                if (list.isNullOrEmpty() && pageNo == 1) showEmpty() else showContent()
                // A null answer is published as an empty list, so observers never receive null.
                _cardOpenRecords.value = list ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure, cardOpenRecords keeps its previous value.
                showError()
            }
        }
    }
}
