/*
 * Builds a title's episode list for display from three sources: the server's list, the read
 * episode numbers stored in the local database, and the most recently read episode. The three
 * loads are handed to asyncResult, whose last block receives all three results, merges them and
 * publishes the list to episodeListLiveData.
 */
package com.naver.linewebtoon.cn.episode.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.cn.episode.model.EpisodeListResult
import com.naver.linewebtoon.cn.episode.repository.EpisodeIdListRepository
import com.naver.linewebtoon.cn.episode.repository.EpisodeListUseCase
import com.naver.linewebtoon.cn.episode.repository.RecentEpisodeUseCase
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper
import com.naver.linewebtoon.mvvmbase.extension.asyncResult
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** A title's whole episode list, with the episodes read and the last one read marked. */
@HiltViewModel
class EpisodeListViewModel @Inject constructor(
        private val episodeListUseCase: EpisodeListUseCase,
        private val episodeReadListUseCase: EpisodeIdListRepository,
        private val episodeLastReadUseCase: RecentEpisodeUseCase,
) : LoadStateViewModel() {

    val episodeListLiveData = MutableLiveData<EpisodeListResult>()

    fun getEpisodeList(titleNo: Int, helper: OrmLiteOpenHelper) {
        viewModelScope.launch {
            try {
                asyncResult(
                        { episodeListUseCase.fetchEpisodeList(titleNo) },
                        { episodeReadListUseCase.loadEpisodeIds(helper, titleNo) },
                        { episodeLastReadUseCase.fetchRecentEpisode(helper, titleNo) }
                ) { result, readList, recentEpisode ->
                    if (result == null) {
                        // Without the server list nothing is shown; missing read data only leaves
                        // the episodes unmarked.
                        showError()
                        return@asyncResult
                    }
                    // From here on the result carries the requested titleNo itself.
                    result.titleNo = titleNo
                    // Sorting comes before marking, so lastReadPosition is an index into the
                    // sorted list. With episodes 3, 1, 2 and last read 2, the sorted order 1, 2, 3
                    // gives position 1.
                    result.episodeList?.sortBy { it.episodeNo }
                    result.episodeList?.forEachIndexed { index, item ->
                        item.isRead = readList?.contains(item.episodeNo) == true
                        if (recentEpisode != null && recentEpisode.episodeNo == item.episodeNo) {
                            item.isLastRead = true
                            // If no episode matches, lastReadPosition keeps whatever value the
                            // result already had.
                            result.lastReadPosition = index
                        }
                    }
                    episodeListLiveData.value = result
                    showContent()
                }
            } catch (e: Exception) {
                // An exception from any of the loads or from the merge ends in the error state,
                // and the LiveData keeps its previous value.
                showError()
            }
        }
    }
}
