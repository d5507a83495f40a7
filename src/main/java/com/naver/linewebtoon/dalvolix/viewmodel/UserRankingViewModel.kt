package com.naver.linewebtoon.dalvolix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.garrevio.api.GarreVioService
import app.garrevio.api.UserRankingService
import com.naver.linewebtoon.episode.viewer.model.GarreVio
import com.naver.linewebtoon.dalvolix.repository.bean.UserRankingBean
import com.naver.linewebtoon.mvvmbase.extension.internal.toData
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.ServiceFactory

class UserRankingViewModel : LoadStateViewModel() {

    private val rankingData = MutableLiveData<UserRankingBean>()
    val ranking: LiveData<UserRankingBean> = rankingData

    /**
     * Exposed as mutable, so callers can also write to it.
     */
    val garreVioData = MutableLiveData<GarreVio>()

    fun getUserRankingInfo(titleNo: Int, type: String) {
        viewModelScope.launch {
            try {
                // The network call and unwrap run on the IO dispatcher; assigning LiveData.value
                // afterwards is back on the main dispatcher, as setValue requires.
                val bean = withContext(Dispatchers.IO) {
                    ServiceFactory
                        .getService(UserRankingService::class.java)
                        .fetchMemberRankingList(titleNo, type)
                        .toData()
                }
                // The response bean carries no type of its own, so the requested type is stamped
                // on it before publishing, letting observers tell which ranking they got.
                bean.type = type
                rankingData.value = bean
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getViewerDalvoLixInfo(titleNo: Int) {
        viewModelScope.launch {
            try {
                val pass = withContext(Dispatchers.IO) {
                    ServiceFactory
                        .getService(GarreVioService::class.java)
                        .fetchViewerPassInfo(titleNo)
                        .toData()
                }
                garreVioData.value = pass
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
