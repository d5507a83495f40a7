/*
 * Loads the sold-out episode for SoldOutWebtoonActivity and publishes it through one LiveData.
 * Success posts the data and any failure posts null, so the activity's observer sees exactly one
 * value per load.
 */
package com.naver.linewebtoon.my.repository.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.soldout.SoldOutEpisodeService
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Holds the sold-out episode the screen shows; null when it could not be had. */
@HiltViewModel
class SoldOutWebtoonViewModel @Inject constructor(
    private val soldOutEpisodeService: SoldOutEpisodeService
) : ViewModel() {

    /**
     * The activity ignores null, so a failure leaves its screen empty.
     */
    val viewerData = MutableLiveData<EpisodeViewerData?>()

    fun load(titleNo: Int, episodeNo: Int) {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared. The value is
        // set on the main thread.
        viewModelScope.launch {
            viewerData.value = try {
                soldOutEpisodeService.fetchEpisodeViewerData(titleNo, episodeNo)
            } catch (e: Exception) {
                // Every exception becomes null, and nothing about the cause is kept.
                null
            }
        }
    }
}
