package com.naver.linewebtoon.cn.episode.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.garrevio.api.GarreVioService
import com.naver.linewebtoon.cn.episode.model.EpisodeDetailResult
import com.naver.linewebtoon.cn.episode.model.EpisodeItem
import com.naver.linewebtoon.cn.episode.repository.EpisodeDetailUseCase
import com.naver.linewebtoon.cn.episode.repository.EpisodeIdListRepository
import com.naver.linewebtoon.cn.episode.repository.EpisodeListUseCase
import com.naver.linewebtoon.cn.episode.repository.RecentEpisodeUseCase
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper
import com.naver.linewebtoon.common.util.ListUtils
import com.naver.linewebtoon.episode.viewer.model.GarreVio
import com.naver.linewebtoon.mvvmbase.extension.asyncResult
import com.naver.linewebtoon.mvvmbase.extension.internal.extractData
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.network2.ServiceFactory

@HiltViewModel
class EpisodeDetailViewModel @Inject constructor(
        private val episodeDetailUseCase: EpisodeDetailUseCase,
        private val episodeListUseCase: EpisodeListUseCase,
        private val episodeReadListUseCase: EpisodeIdListRepository,
        private val episodeLastReadUseCase: RecentEpisodeUseCase,
) : LoadStateViewModel() {

    /**
     * 漫画详情
     */
    val detailResultLiveData = MutableLiveData<EpisodeDetailResult>()

    val garreVioLiveData = MutableLiveData<GarreVio>()

    /**
     * Runs on the IO dispatcher because it makes a network call; callers resume on the main thread
     * to post the result.
     */
    private suspend fun getGarreVio(titleNo: Int): GarreVio? =
            withContext(Dispatchers.IO) {
                ServiceFactory.createService(GarreVioService::class.java)
                        .fetchViewerPassInfo(titleNo)
                        .extractData()
            }

    fun getGarreVioInfo(titleNo: Int) {
        viewModelScope.launch {
            // Any failure leaves garreVioLiveData unchanged and shows no error state.
            try {
                getGarreVio(titleNo).let {
                    // A null result is still posted, which clears any earlier monthly pass for
                    // observers.
                    garreVioLiveData.value = it
                }
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    fun getTitleDetail(titleNo: Int, helper: OrmLiteOpenHelper) {
        viewModelScope.launch {
            try {
                // Runs the five loads together and hands all results to the block; any exception
                // thrown reaches the catch below and shows the error state.
                asyncResult(
                        {
                            episodeDetailUseCase.fetchEpisodeDetail(titleNo)
                        },
                        {
                            episodeListUseCase.fetchEpisodeList(titleNo)
                        },
                        {
                            episodeReadListUseCase.loadEpisodeIds(helper, titleNo)
                        },
                        {
                            episodeLastReadUseCase.fetchRecentEpisode(helper, titleNo)
                        },
                        {
                            getGarreVio(titleNo)
                        }
                ) { detailResult, episodeResult, readList, recentEpisode, garreVio ->
                    //详情为空报错
                    if (detailResult == null) {
                        showError()
                        // Returning here skips posting to detailResultLiveData, so observers keep
                        // any earlier value.
                        return@asyncResult
                    }

                    var recentEpisodeObj: EpisodeItem? = null
                    if (episodeResult != null) {
                        // The list result is stamped with the requested title number before being
                        // attached to the detail.
                        episodeResult.titleNo = titleNo
                        //标记已读章节
                        if (!ListUtils.isEmpty(episodeResult.episodeList)) {
                            if (episodeResult.episodeList.size > 1) {
                                // Sorting by episodeNo ascending happens before marking, so
                                // lastReadPosition indexes the sorted order the UI receives.
                                episodeResult.episodeList.sortWith(object :
                                        Comparator<EpisodeItem> {
                                    override fun compare(left: EpisodeItem, right: EpisodeItem): Int {
                                        return compareValues(left.episodeNo, right.episodeNo)
                                    }
                                })
                            }
                            //列表中如果有记录，则标记已读
                            episodeResult.episodeList.forEachIndexed { index, episodeItem ->
                                if (readList?.contains(episodeItem.episodeNo) == true) {
                                    episodeItem.isRead = true
                                }
                                // Only one item can match the recent episode number, so
                                // lastReadPosition is the index of that episode in the list after
                                // sorting.
                                if (recentEpisode != null && recentEpisode.episodeNo == episodeItem.episodeNo) {
                                    episodeItem.isLastRead = true
                                    episodeResult.lastReadPosition = index
                                    detailResult.isHasReadHistory = true
                                    recentEpisodeObj = episodeItem

                                }
                                //重新设置下漫画风格
                                episodeItem.viewer = detailResult.base?.viewer
                            }
                        }
                    }
                    //判断是否有阅读记录，设置阅读记录
                    if (recentEpisode != null) {
                        // A recent-episode record that matches nothing in the sorted list leaves
                        // recentEpisodeObj null, so the continue target falls back to episode 1
                        // with no image or title.
                        detailResult.firstEpisode?.firstEpisodeNo =
                                recentEpisodeObj?.episodeNo ?: 1
                        detailResult.firstEpisode?.firstEpisodeImage =
                                recentEpisodeObj?.thumbnailImageUrl
                        detailResult.firstEpisode?.firstEpisodeTitle = recentEpisodeObj?.episodeTitle
                        detailResult.base?.isContinue = true
                    }

                    detailResult.base?.readEpisodeTitle = detailResult.firstEpisode?.firstEpisodeTitle
                    detailResult.base?.readEpisodeImage = detailResult.firstEpisode?.firstEpisodeImage
                    // When there is no read history this copies the first-episode fields, so
                    // readEpisodeNo defaults to 1 when firstEpisode or its number is null.
                    detailResult.base?.readEpisodeNo = detailResult.firstEpisode?.firstEpisodeNo ?: 1

                    detailResult.episodeListResult = episodeResult
                    // A null monthly pass keeps whatever garreVio the detail result already
                    // carried instead of clearing it.
                    if (garreVio != null) {
                        detailResult.garreVio = garreVio
                    }

                    //返回结果
                    detailResultLiveData.value = detailResult
                }
            } catch (e: Exception) {
                showError()
                Logger.log("robin: " + Log.getStackTraceString(e))

            }
        }
    }

}
