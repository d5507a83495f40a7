package com.naver.linewebtoon.dalvolix.viewmodel

import androidx.core.util.Consumer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.garrevio.api.GarreVioService
import com.naver.linewebtoon.episode.viewer.model.GarreVio
import com.naver.linewebtoon.mvvmbase.extension.internal.toData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.ServiceFactory

class ViewerDalvoLixInfoViewModel : ViewModel() {

    fun getViewerDalvoLixInfo(titleNo: Int, callback: Consumer<GarreVio>) {
        viewModelScope.launch {
            try {
                val bean = withContext(Dispatchers.IO) {
                    ServiceFactory
                        .getService(GarreVioService::class.java)
                        .fetchViewerPassInfo(titleNo)
                        .toData()
                }
                // Runs on the main dispatcher after the IO work returns, so the callback may touch
                // views.
                callback.accept(bean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
