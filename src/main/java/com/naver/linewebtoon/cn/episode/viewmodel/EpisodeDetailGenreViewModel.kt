/*
 * Loads one page of a genre's titles on the view model's scope and mirrors the outcome into the
 * load state: loading, then content, empty or error. The titles are published through
 * genreTitlesLiveData before the state changes.
 */
package com.naver.linewebtoon.cn.episode.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.cn.episode.model.EpisodeDetailTitleData
import com.naver.linewebtoon.cn.episode.repository.GenreEpisodeListUseCase
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The titles of one genre, in the sort order asked for, for the genre page of the title page's tags. */
@HiltViewModel
class EpisodeDetailGenreViewModel @Inject constructor(
        private val genreEpisodeListUseCase: GenreEpisodeListUseCase
) : LoadStateViewModel() {

    val genreTitlesLiveData = MutableLiveData<List<EpisodeDetailTitleData>>()

    fun loadGenreTitles(genre: String, sortOrder: String) {
        showLoading()
        viewModelScope.launch {
            try {
                // Passes 0 and PAGE_SIZE as they stand; a null answer becomes an empty list, which
                // then shows the empty state.
                val titles = genreEpisodeListUseCase.fetchEpisodesByGenre(genre, sortOrder, 0, PAGE_SIZE) ?: emptyList()
                genreTitlesLiveData.value = titles
                if (titles.isEmpty()) showEmpty() else showContent()
            } catch (e: Exception) {
                // On failure the LiveData keeps the titles it held before.
                showError()
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}
