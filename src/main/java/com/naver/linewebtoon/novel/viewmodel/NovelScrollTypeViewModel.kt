/*
 * Holds the page mode for one panel and reports whether a selection changed it; the panel uses
 * that report so echoes of its own button updates are not saved.
 */
package com.naver.linewebtoon.novel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.naver.linewebtoon.novel.repository.api.bean.EPubViewType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The page mode chosen in the reader's page mode panel.
 */
@HiltViewModel
class NovelScrollTypeViewModel @Inject constructor() : ViewModel() {

    private val viewTypeData = MutableLiveData<EPubViewType>()
    val viewType: LiveData<EPubViewType> = viewTypeData

    /** false when the type is already the chosen one. */
    fun select(type: EPubViewType): Boolean {
        // The first call always stores, since the value starts unset.
        if (viewTypeData.value == type) return false
        viewTypeData.value = type
        return true
    }
}
