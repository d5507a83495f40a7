package com.naver.linewebtoon.novel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisode
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodeListInfoUseCase
import com.naver.linewebtoon.novel.repository.usercase.NovelReadEpisodeUseCase
import com.naver.linewebtoon.title.TitleStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 小说章节数据模型
 */
@HiltViewModel
class NovelChapterViewModel @Inject constructor(
    private var novelReadEpisodeUseCase: NovelReadEpisodeUseCase,
    private val novelEpisodeListInfoUseCase: NovelEpisodeListInfoUseCase
): LoadStateViewModel() {
    private val episodeListData = MutableLiveData<List<NovelEpisode>>()
    val episodeList: LiveData<List<NovelEpisode>> = episodeListData

    private val episodeNoListData = MutableLiveData<List<Int>>()
    val episodeNoList: LiveData<List<Int>> = episodeNoListData

    private val novelNameData = MutableLiveData("")
    val novelName: LiveData<String> = novelNameData

    private val reverseOrderData = MutableLiveData(false)
    val reverseOrder: LiveData<Boolean> = reverseOrderData

    /**
     * Returns 0 when the episode is absent or the list is not loaded yet, which cannot be told
     * apart from a match at the first position.
     */
    fun indexOfEpisode(_novelEpisodeNo: Int): Int {
        episodeListData.value?.let {
            it.forEachIndexed { index, novelEpisode ->
                if (novelEpisode.novelEpisodeNo == _novelEpisodeNo) {
                    return index
                }
            }
        }
        return 0
    }

    fun reverseEpisodeList() {
        // Publishes a new list copy in the same order; only the reverseOrder flag flips, so
        // observers do the reversing.
        episodeListData.value = episodeListData.value?.toMutableList()
        reverseOrderData.value?.let { reverseOrderData.value = !it }
    }

    fun loadEpisodeList(novelId: Int) {
        viewModelScope.launch {
            try {
                startLoading()
                // Episode numbers are fetched before the list info, so a failure here skips the
                // list request.
                episodeNoListData.value = novelReadEpisodeUseCase.getEpisodeNoList(novelId)
                val novelEpisodeListInfoResp = novelEpisodeListInfoUseCase.getEpisodeListInfo(novelId)
                novelNameData.value = novelEpisodeListInfoResp?.novelInfo?.novelName
                novelEpisodeListInfoResp?.episodeList?.let {
                    // Order is priority, then paid, then regular episodes; indexOfEpisode
                    // positions depend on it, and a null group adds nothing.
                    episodeListData.value = ArrayList<NovelEpisode>().apply {
                        addAll(it.priority ?: emptyList())
                        addAll(it.episodePay ?: emptyList())
                        addAll(it.episode ?: emptyList())
                    }
                }
                novelEpisodeListInfoResp?.novelInfo?.let {
                    // Completed titles start in reverse order; other statuses start in normal
                    // order.
                    reverseOrderData.value = TitleStatus.resolveStatus(it.serializeStatus) == TitleStatus.COMPLETED
                }
            } catch (e: Exception) {
                // Any failure in either request marks the whole load failed, though values set
                // before it stay published.
                loadFailed()
                e.printStackTrace()
            }
        }
    }

}
