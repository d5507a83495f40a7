package com.naver.linewebtoon.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ServiceFactory
import com.naver.linewebtoon.base.bean.RxBaseResponse
import com.naver.linewebtoon.main.model.MarketPasteCodeResult
import kotlinx.coroutines.launch
import logging.Logger
import retrofit2.http.GET
import retrofit2.http.Query

/** Looks up the title of a paste code on the popup list; the answer goes to pasteCodeResult. */
class PasteCodeViewModel : ViewModel() {

    val pasteCodeResult = MutableLiveData<MarketPasteCodeResult>()

    fun requestPasteCode(pasteCode: String) {
        viewModelScope.launch {
            try {
                val response = ServiceFactory.createService(PasteCodeService::class.java).getPopupList(pasteCode)
                response.message?.result?.pasteCodeTitle?.let { pasteCodeResult.value = it }
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }

    class PasteCodePopup {
        var pasteCodeTitle: MarketPasteCodeResult? = null
    }

    interface PasteCodeService {
        @GET("app/popup/list")
        suspend fun getPopupList(
            @Query("pasteCode") pasteCode: String,
            @Query("v") v: Int = 3,
        ): RxBaseResponse<PasteCodePopup>
    }
}
