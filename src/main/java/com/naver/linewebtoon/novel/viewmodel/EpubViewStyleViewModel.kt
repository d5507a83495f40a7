package com.naver.linewebtoon.novel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.novel.repository.api.bean.EPubViewStyle
import com.naver.linewebtoon.novel.repository.api.bean.EPubViewType
import com.naver.linewebtoon.novel.repository.usercase.EpubViewStyleGetUseCase
import com.naver.linewebtoon.novel.repository.usercase.EpubViewStyleSetUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import style.EpubStyleMapper
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 小说阅读配置模型
 */
@HiltViewModel
class EpubViewStyleViewModel @Inject constructor(
    private val epubViewStyleGetCase: EpubViewStyleGetUseCase,
    private val epubViewStyleSetCase: EpubViewStyleSetUseCase,
) : ViewModel() {

    /**
     * Stays null until loadViewStyle succeeds, so the setters below only update the single-value
     * fields before that.
     */
    private val viewStyleData = MutableLiveData<EPubViewStyle>()
    val viewStyle: LiveData<EPubViewStyle> = viewStyleData

    /**
     * Defaults shown before loadViewStyle replaces them with stored values.
     */
    private val brightnessData = MutableLiveData(50)
    val brightness: LiveData<Int> = brightnessData

    private val themeData = MutableLiveData(R.style.NovelViewerWhiteStyle)
    val theme: LiveData<Int> = themeData

    private val fontData = MutableLiveData(0)
    val font: LiveData<Int> = fontData

    /**
     * First is the level, second the scale factor; level 3 starts at a factor of 1f.
     */
    private val fontSizeLevelData = MutableLiveData(Pair(3, 1f))
    val fontSizeLevel: LiveData<Pair<Int, Float>> = fontSizeLevelData

    private val lineSpacingLevelData = MutableLiveData(Pair(3, 1f))
    val lineSpacingLevel: LiveData<Pair<Int, Float>> = lineSpacingLevelData

    private val viewTypeData = MutableLiveData(EPubViewType.SCROLL)
    val viewType: LiveData<EPubViewType> = viewTypeData

    fun setBrightness(brightness: Int) {
        // Each setter updates both the combined style, which saveViewStyle persists, and the
        // single field observers read; skipping either lets them drift apart.
        viewStyleData.value?.let { viewStyleData.value = it.copy(brightnessValue = brightness) }
        brightnessData.value = brightness
    }

    fun setFont(font: Int) {
        viewStyleData.value?.let { viewStyleData.value = it.copy(font = font) }
        this@EpubViewStyleViewModel.fontData.value = font
    }

    fun setFontSizeLevel(fontSizeLevel: Int) {
        // Stores the mapped pair, not the raw level, so observers see the same value loadViewStyle
        // publishes.
        val fontSize = EpubStyleMapper.toFontSizeLevel(fontSizeLevel)
        viewStyleData.value?.let { viewStyleData.value = it.copy(fontSizeLevel = fontSize) }
        this@EpubViewStyleViewModel.fontSizeLevelData.value = fontSize
    }

    fun setLineSpacingLevel(lineSpacingLevel: Int) {
        val lineSpacing = EpubStyleMapper.toLineSpacingLevel(lineSpacingLevel)
        viewStyleData.value?.let { viewStyleData.value = it.copy(lineSpacingLevel = lineSpacing) }
        this@EpubViewStyleViewModel.lineSpacingLevelData.value = lineSpacing
    }

    fun setTheme(theme: Int) {
        viewStyleData.value?.let { viewStyleData.value = it.copy(theme = theme) }
        themeData.value = theme
    }

    fun setViewType(viewType: EPubViewType) {
        viewStyleData.value?.let { viewStyleData.value = it.copy(viewType = viewType) }
        viewTypeData.value = viewType
    }

    fun loadViewStyle() {
        viewModelScope.launch {
            try {
                // Assign the combined style first so the apply block reads the fresh value.
                viewStyleData.value = epubViewStyleGetCase.getViewStyle()
                viewStyleData.value?.apply {
                    brightnessData.value = brightnessValue
                    themeData.value = theme
                    fontData.value = font
                    fontSizeLevelData.value = fontSizeLevel
                    lineSpacingLevelData.value = lineSpacingLevel
                    viewTypeData.value = viewType
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does nothing while no style has been loaded; setter calls made before then are not
     * persisted.
     */
    fun saveViewStyle() {
        viewModelScope.launch {
            try {
                viewStyleData.value?.let { viewStyle ->
                    epubViewStyleSetCase.setViewStyle(viewStyle)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
