/*
 * Fetches one module's works through the use case in viewModelScope and moves the shared load
 * state. Success shows content and posts the new bean; a null result or any exception shows the
 * error state.
 */
package com.naver.linewebtoon.talvono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import com.naver.linewebtoon.talvono.repository.api.bean.CardWorksBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import talvono.usecase.CardWorksUseCase

/**
 * 会员作品: loads the titles of one VIP recommendation module.
 */
@HiltViewModel
class CardWorksViewModel @Inject constructor(
    private val cardWorksUseCase: CardWorksUseCase
) : LoadStateViewModel() {

    private val _cardWorks = MutableLiveData<CardWorksBean>()
    val cardWorks: LiveData<CardWorksBean> = _cardWorks

    fun loadCardWorks(module: String) {
        viewModelScope.launch {
            try {
                val bean = cardWorksUseCase.fetchCardWorks(module)
                // A null bean leaves cardWorks at its last value while the error state shows.
                if (bean == null) {
                    showError()
                } else {
                    showContent()
                    _cardWorks.value = bean
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showError()
            }
        }
    }
}
