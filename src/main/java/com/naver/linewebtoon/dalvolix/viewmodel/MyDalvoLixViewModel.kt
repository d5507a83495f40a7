package com.naver.linewebtoon.dalvolix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.mvvmbase.extension.internal.requireData
import com.naver.linewebtoon.dalvolix.repository.bean.MemberVoteTop
import com.naver.linewebtoon.dalvolix.repository.bean.MyDalvoLixBean
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.garrevio.api.MyDalvoLixApi
import app.network2.ServiceFactory

// 내 월간 티켓 상태
class MyDalvoLixViewModel : LoadStateViewModel() {

    // 내 월간 티켓 정보
    private val mutableTicket = MutableLiveData<MyDalvoLixBean>()
    /**
     * Exposed read-only so only this view model can publish values.
     */
    val ticket = mutableTicket as LiveData<MyDalvoLixBean>

    private val mutableMemberVoteTop = MutableLiveData<List<MemberVoteTop>>()
    val memberVoteTop = mutableMemberVoteTop as LiveData<List<MemberVoteTop>>

    // 내 월간 응원권 리스트
    fun loadMySupportTicketList(page: Int) {
        // The coroutine is cancelled when the view model is cleared, so no update arrives after
        // that.
        viewModelScope.launch {
            try {
                // The network call runs on the IO dispatcher; the LiveData assignment after it
                // runs back on the main dispatcher of viewModelScope, which setValue requires.
                val data = withContext(Dispatchers.IO) {
                    ServiceFactory.createService(MyDalvoLixApi::class.java)
                        .fetchMemberVoteTop(page)
                        .requireData()
                }

                data.also {
                    // A response without memberVoteTop leaves the previous list in place rather
                    // than clearing it, so observers keep the last known ranking.
                    it.memberVoteTop?.let { vote ->
                        mutableMemberVoteTop.value = vote
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    // 유저 보유 용시권 정보
    fun loadUserTicketsInfo() {
        viewModelScope.launch {
            try {
                val data = withContext(Dispatchers.IO) {
                    ServiceFactory.createService(MyDalvoLixApi::class.java)
                        .fetchMyPassInfo()
                        .requireData()
                }

                data.also {
                    mutableTicket.value = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
