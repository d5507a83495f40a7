/*
 * Loads genres and genre titles in viewModelScope and publishes them through two LiveData fields,
 * moving LoadStateViewModel's state along the way. A failure in either load ends in showError().
 */
package com.naver.linewebtoon.title.genre.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import com.naver.linewebtoon.title.genre.model.Genre
import com.naver.linewebtoon.title.genre.model.GenreSort
import com.naver.linewebtoon.title.genre.model.GenreWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The genres and the titles of the chosen genre and filter, for GenreListFragment. */
@HiltViewModel
class GenreListViewModel @Inject constructor(
    private val genreTitleListUseCase: GenreTitleListUseCase,
    private val genreCategoryUseCase: GenreCategoryUseCase
) : LoadStateViewModel() {

    val genreWrapperLiveData = MutableLiveData<GenreWrapper>()
    val genreCategoryLiveData = MutableLiveData<List<Genre>>()

    fun loadGenreCategories() {
        viewModelScope.launch {
            try {
                // The value is set on the main thread, since viewModelScope runs there; the
                // repository moves the query to IO.
                genreCategoryLiveData.value = genreCategoryUseCase.getGenreCategories()
            } catch (e: Exception) {
                showError()
            }
        }
    }

    fun loadGenreTitles(sort: GenreSort) {
        // Loading shows before the launch, so the state changes at once. The wrapper is published
        // either way, and a null or empty list then ends in showEmpty rather than showContent.
        showLoading()
        viewModelScope.launch {
            try {
                val wrapper = genreTitleListUseCase.getGenreTitles(sort)
                genreWrapperLiveData.value = wrapper
                if (wrapper.genreList.isNullOrEmpty()) showEmpty() else showContent()
            } catch (e: Exception) {
                showError()
            }
        }
    }
}
