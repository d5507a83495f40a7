/*
 * Loads a novel's page in one coroutine and spreads the result over separate LiveData fields;
 * outside code reads each field through its read-only public twin. Only load drives the load state
 * (loading, empty, content or failed). The other calls run quietly and change only their own
 * fields. Follow and alarm start false and change only when the server call returns true.
 */
package com.naver.linewebtoon.novel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisode
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisodeListInfoResult
import com.naver.linewebtoon.novel.repository.api.bean.NovelInfo
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodeListInfoUseCase
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodeListLoadUseCase
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodeListQueryUseCase
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodeStatusUseCase
import com.naver.linewebtoon.novel.repository.usercase.NovelFavoriteEditUseCase
import com.naver.linewebtoon.novel.repository.usercase.NovelFavoriteStatusUseCase
import com.naver.linewebtoon.novel.repository.usercase.NovelReadEpisodeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A novel's page: its info, its episodes with the ones read on this device, the last read one,
 * follow and update alarm.
 */
@HiltViewModel
class NovelEpisodeListViewModel @Inject constructor(
    private val listInfoUseCase: NovelEpisodeListInfoUseCase,
    private val favoriteStatusUseCase: NovelFavoriteStatusUseCase,
    private val favoriteEditUseCase: NovelFavoriteEditUseCase,
    private val listLoadUseCase: NovelEpisodeListLoadUseCase,
    private val listQueryUseCase: NovelEpisodeListQueryUseCase,
    private val readEpisodeUseCase: NovelReadEpisodeUseCase,
    private val episodeStatusUseCase: NovelEpisodeStatusUseCase,
) : LoadStateViewModel() {

    private val novelInfoData = MutableLiveData<NovelInfo>()
    val novelInfo: LiveData<NovelInfo> = novelInfoData

    private val episodeListData = MutableLiveData<List<NovelEpisode>>()
    val episodeList: LiveData<List<NovelEpisode>> = episodeListData

    /**
     * Starts empty so observers get a list before any load has run.
     */
    private val readEpisodeNoListData = MutableLiveData<List<Int>>(emptyList())
    val readEpisodeNoList: LiveData<List<Int>> = readEpisodeNoListData

    private val recentEpisodeData = MutableLiveData<RecentEpisode?>()
    val recentEpisode: LiveData<RecentEpisode?> = recentEpisodeData

    private val favoriteData = MutableLiveData(false)
    val favorite: LiveData<Boolean> = favoriteData

    private val alarmData = MutableLiveData(false)
    val alarm: LiveData<Boolean> = alarmData

    fun load(novelId: Int) {
        viewModelScope.launch {
            try {
                startLoading()
                // Server info plus this device's read state; null means the server gave nothing,
                // and the page shows as empty.
                val loaded = listLoadUseCase.load(novelId)
                if (loaded == null) {
                    showEmpty()
                    return@launch
                }
                var result: NovelEpisodeListInfoResult = loaded
                // The like counts are optional: if applying them throws, the page still shows the
                // result as it was loaded.
                try {
                    result = episodeStatusUseCase.applyLikeStatus(result)
                } catch (e: Exception) {
                }
                // Without novelInfo, the info, follow and alarm fields keep their previous values.
                result.novelInfo?.let {
                    novelInfoData.value = it
                    favoriteData.value = it.attention
                    alarmData.value = it.alarm
                }
                // Flattens the three groups in a fixed order: priority, then episodePay, then
                // episode. For example, 1 priority, 2 episodePay and 10 other episodes give a list
                // of 13 with the priority one first. A missing group adds nothing, and a missing
                // episodeList gives an empty list.
                episodeListData.value = ArrayList<NovelEpisode>().apply {
                    result.episodeList?.let {
                        addAll(it.priority ?: emptyList())
                        addAll(it.episodePay ?: emptyList())
                        addAll(it.episode ?: emptyList())
                    }
                }
                readEpisodeNoListData.value = result.readEpisodeList ?: emptyList()
                recentEpisodeData.value = result.recentEpisode
                showContent()
            } catch (e: Exception) {
                // Any other failure, including one from the load use case, ends here; fields
                // already set keep their new values.
                loadFailed()
            }
        }
    }

    /** After reading: what was read and the last read episode, from this device. */
    fun refreshReadState(novelId: Int) {
        viewModelScope.launch {
            try {
                // Reads only data on this device and leaves the load state alone; if a read fails,
                // the fields not yet set keep their old values.
                readEpisodeNoListData.value = readEpisodeUseCase.getEpisodeNoList(novelId)
                recentEpisodeData.value = listQueryUseCase.getRecentSeen(novelId)
            } catch (e: Exception) {
            }
        }
    }

    fun setFavorite(novelId: Int, favorite: Boolean) {
        viewModelScope.launch {
            try {
                // The UI follows only a confirmed change: on false or an exception, favorite keeps
                // its old value.
                if (favoriteEditUseCase.setFavorite(novelId, favorite)) {
                    favoriteData.value = favorite
                }
            } catch (e: Exception) {
            }
        }
    }

    fun setAlarm(novelId: Int, alarm: Boolean) {
        viewModelScope.launch {
            try {
                // Same rule as setFavorite, applied through the load use case's alarm call.
                if (listLoadUseCase.setAlarm(novelId, alarm)) {
                    alarmData.value = alarm
                }
            } catch (e: Exception) {
            }
        }
    }
}
