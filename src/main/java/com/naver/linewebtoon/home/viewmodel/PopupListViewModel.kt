/*
 * Calls the same popup service as the paste-code lookup, but with no paste code, and publishes the
 * whole result object; a failed call is only logged, so popupList keeps whatever it held before.
 */
package com.naver.linewebtoon.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ServiceFactory
import com.naver.linewebtoon.home.model.bean.PopupListResult
import com.naver.linewebtoon.home.model.net.PopupService
import kotlinx.coroutines.launch
import logging.Logger

/** The home screen's popups (update, notices, promotions) shown one after another; the list goes to popupList. */
class PopupListViewModel : ViewModel() {

    val popupList = MutableLiveData<PopupListResult>()

    fun loadPopupList() {
        viewModelScope.launch {
            try {
                // Nothing is posted when message or result is null; viewModelScope runs on the
                // main thread, so value can be set directly.
                ServiceFactory.createService(PopupService::class.java).getPopupList().message?.result?.let { popupList.value = it }
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }

    /** Told when a popup is closed, so that the next one may show. */
    fun interface PopupListener {
        fun onPopupDismissed()
    }
}
