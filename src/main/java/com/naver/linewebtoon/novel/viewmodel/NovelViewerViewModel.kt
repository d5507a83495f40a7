/*
 * loadEpisode drives a single episode load. It picks the episode number, fetches the info, decides
 * whether the episode is locked, records reading only for an unlocked episode, refreshes the read
 * list, and fetches the like count as a separate step. Next and previous take their numbers from
 * the current info, so they do nothing until an episode has loaded.
 */
package com.naver.linewebtoon.novel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.cn.comment.model.CountCN
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisodeInfo
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodeListQueryUseCase
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodeListSyncUseCase
import com.naver.linewebtoon.novel.repository.usercase.NovelReadEpisodeUseCase
import com.naver.linewebtoon.novel.repository.usercase.NovelViewerDataUseCase
import com.naver.linewebtoon.novel.repository.usercase.NovelViewerEpisodeInfoCase
import com.naver.linewebtoon.novel.repository.usercase.RecentEpisodeSaveUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * One novel episode in the reader: its info from the server, whether it must be bought or
 * borrowed first, its like count; an episode that may be read is kept as read and as the novel's
 * last read episode.
 */
@HiltViewModel
class NovelViewerViewModel @Inject constructor(
    private val episodeInfoCase: NovelViewerEpisodeInfoCase,
    private val listQueryUseCase: NovelEpisodeListQueryUseCase,
    private val recentEpisodeSaveUseCase: RecentEpisodeSaveUseCase,
    private val listSyncUseCase: NovelEpisodeListSyncUseCase,
    private val viewerDataUseCase: NovelViewerDataUseCase,
    private val readEpisodeUseCase: NovelReadEpisodeUseCase,
) : LoadStateViewModel() {

    private val episodeInfoData = MutableLiveData<NovelEpisodeInfo>()
    val episodeInfo: LiveData<NovelEpisodeInfo> = episodeInfoData

    /** true while the episode waits to be bought or borrowed. */
    private val lockedData = MutableLiveData<Boolean>()
    val locked: LiveData<Boolean> = lockedData

    private val likeCountData = MutableLiveData<CountCN>()
    val likeCount: LiveData<CountCN> = likeCountData

    private val readEpisodeNoListData = MutableLiveData<List<Int>>()
    val readEpisodeNoList: LiveData<List<Int>> = readEpisodeNoListData

    /** episodeNo 0 opens the novel's last read episode, or the one the server picks. */
    fun loadEpisode(novelId: Int, episodeNo: Int) {
        viewModelScope.launch {
            try {
                startLoading()
                // For example, episodeNo 0 with a last read episode 7 asks for 7, and with nothing
                // read yet it asks for 0; a negative number is treated like 0.
                val no = if (episodeNo > 0) episodeNo else listQueryUseCase.getRecentSeen(novelId)?.episodeNo ?: 0
                val info = episodeInfoCase.getEpisodeInfo(novelId, no)
                episodeInfoData.value = info
                val locked = isLocked(info)
                // A locked episode is not marked read or saved as last read; it only shows with
                // locked set to true.
                lockedData.value = locked
                if (!locked) {
                    // Uses the ids from the returned info rather than the arguments, so a request
                    // for 0 is recorded under the real episode number.
                    listSyncUseCase.saveReadState(info.novelId, info.novelEpisodeNo)
                    recentEpisodeSaveUseCase.saveRecentEpisode(toRecentEpisode(info))
                }
                // Refreshed for locked episodes too, so the read marks stay current.
                readEpisodeNoListData.value = readEpisodeUseCase.getEpisodeNoList(info.novelId)
                showContent()
            } catch (e: Exception) {
                loadFailed()
                // Returns so no like count is fetched; otherwise the fetch would use the previous
                // episode's info still held in episodeInfoData.
                return@launch
            }
            try {
                // Kept outside the first try so a failed like count does not fail the load; the
                // count just keeps its previous value.
                episodeInfoData.value?.let { likeCountData.value = viewerDataUseCase.getLikeCount(it.novelId, it.novelEpisodeNo) }
            } catch (e: Exception) {
            }
        }
    }

    fun loadNextEpisode() {
        // A number of 0 or less means there is no next episode, and nothing loads; with no info
        // yet, the call does nothing either.
        episodeInfoData.value?.takeIf { it.nextNovelEpisodeNo > 0 }?.let { loadEpisode(it.novelId, it.nextNovelEpisodeNo) }
    }

    fun loadPreviousEpisode() {
        episodeInfoData.value?.takeIf { it.previousNovelEpisodeNo > 0 }?.let { loadEpisode(it.novelId, it.previousNovelEpisodeNo) }
    }

    /**
     * Examples for isLocked: with isFP true, hasPurchased false and borrowed true it returns
     * false; with both of those false it returns true; an episode with neither flag never counts
     * as locked.
     */
    companion object {
        /** A paid (FP) or borrowable (DP) episode opens only once bought or borrowed. */
        @JvmStatic
        fun isLocked(info: NovelEpisodeInfo): Boolean =
            (info.isFP || info.isDP) && !info.hasPurchased && !info.borrowed

        /**
         * Keyed by the novel id through setId; readDate is the moment the episode opened.
         */
        private fun toRecentEpisode(info: NovelEpisodeInfo) = RecentEpisode().apply {
            setId(info.novelId.toString())
            titleNo = info.novelId
            titleName = info.novelName
            episodeNo = info.novelEpisodeNo
            episodeTitle = info.novelEpisodeName
            titleThumbnail = info.thumbnail
            readDate = Date()
            type = 2
        }
    }
}
