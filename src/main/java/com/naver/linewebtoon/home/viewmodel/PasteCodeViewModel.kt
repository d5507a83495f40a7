/*
 * Fetches the popup list filtered by a paste code on the view model's scope and publishes only the
 * title found in the reply; observers hear nothing on failure.
 */
package com.naver.linewebtoon.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ServiceFactory
import com.naver.linewebtoon.home.model.net.PopupService
import com.naver.linewebtoon.main.model.MarketPasteCodeResult
import kotlinx.coroutines.launch
import logging.Logger

/** Looks up the title of a paste code on the popup list; the answer goes to pasteCodeResult. */
class PasteCodeViewModel : ViewModel() {

    val pasteCodeResult = MutableLiveData<MarketPasteCodeResult>()

    fun requestPasteCode(pasteCode: String) {
        viewModelScope.launch {
            try {
                val response = ServiceFactory.createService(PopupService::class.java).getPopupList(pasteCode = pasteCode)
                // A null message, result or title leaves the previous value in place; setting
                // value directly works because viewModelScope runs on the main thread.
                response.message?.result?.pasteCodeTitle?.let { pasteCodeResult.value = it }
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }
}
