package com.naver.linewebtoon.novel.repository.impl

import style.EpubStyleMapper
import epub.settings.EpubStylePreference
import repository.EpubViewStyleRepository
import com.naver.linewebtoon.novel.repository.api.bean.EPubViewStyle
import com.naver.linewebtoon.novel.repository.api.bean.EPubViewType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Epub 观看样式
 */
class EpubViewStyleRepositoryImpl @Inject constructor(
    private val ePubStylePreference: EpubStylePreference
) : EpubViewStyleRepository {

    /**
     * Reads every style field on the IO dispatcher and assembles one EPubViewStyle.
     */
    override suspend fun getEpubViewStyle(): EPubViewStyle = withContext(Dispatchers.IO) {
        //初始化状态
        if (ePubStylePreference.isDeleteFont()) {
            // A pending font reset puts the font back to 0 and clears the flag, so the reset
            // applies only once.
            ePubStylePreference.setFontName(0)
            ePubStylePreference.setDeleteFont(false)
        }
        val brightnessValue: Int = ePubStylePreference.getBrightness()
        val theme: Int = ePubStylePreference.getThemeValue()
        val font: Int = ePubStylePreference.getFontName()
        // If the stored level cannot be mapped, fall back to level 3 with a multiplier of 1f
        // rather than fail the load.
        val fontSizeLevel: Pair<Int, Float> = try {
            EpubStyleMapper.toFontSizePair(ePubStylePreference.getFontSize())
        } catch (e: Exception) {
            Pair(3, 1f)
        }
        val lineSpacingLevel: Pair<Int, Float> = try {
            EpubStyleMapper.toLineSpacingPair(ePubStylePreference.getLineSpacing())
        } catch (e: Exception) {
            Pair(3, 1f)
        }
        val viewType: EPubViewType = ePubStylePreference.getViewType()

        EPubViewStyle(brightnessValue, theme, font, fontSizeLevel, lineSpacingLevel, viewType)
    }

    /**
     * Only the level (first) of each pair is stored; the float is rebuilt from the level by
     * EpubStyleMapper on the next read.
     */
    override suspend fun saveEpubViewStyle(ePubViewStyle: EPubViewStyle) {
        withContext(Dispatchers.IO) {
            // 字号或者行间距要转换成等级
            ePubStylePreference.setBrightness(ePubViewStyle.brightnessValue)
            ePubStylePreference.setTheme(ePubViewStyle.theme)
            ePubStylePreference.setFontName(ePubViewStyle.font)
            ePubStylePreference.setFontSize(ePubViewStyle.fontSizeLevel.first)
            ePubStylePreference.setLineSpacing(ePubViewStyle.lineSpacingLevel.first)
            ePubStylePreference.setViewType(ePubViewStyle.viewType)
        }
    }
}
