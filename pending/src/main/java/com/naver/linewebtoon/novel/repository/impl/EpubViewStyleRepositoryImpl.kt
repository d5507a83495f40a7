package com.naver.linewebtoon.novel.repository.impl

import mapper.EpubStyleMapper
import preference.EpubStylePreference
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
        if (ePubStylePreference.needResetFont()) {
            // A pending font reset puts the font back to 0 and clears the flag, so the reset
            // applies only once.
            ePubStylePreference.setFont(0)
            ePubStylePreference.setNeedResetFont(false)
        }
        val brightnessValue: Int = ePubStylePreference.getBrightness()
        val theme: Int = ePubStylePreference.getTheme()
        val font: Int = ePubStylePreference.getFont()
        // If the stored level cannot be mapped, fall back to level 3 with a multiplier of 1f
        // rather than fail the load.
        val fontSizeLevel: Pair<Int, Float> = try {
            EpubStyleMapper.toFontSizePair(ePubStylePreference.getFontSizeLevel())
        } catch (e: Exception) {
            Pair(3, 1f)
        }
        val lineSpacingLevel: Pair<Int, Float> = try {
            EpubStyleMapper.toLineSpacingPair(ePubStylePreference.getLineSpacingLevel())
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
            ePubStylePreference.setFont(ePubViewStyle.font)
            ePubStylePreference.setFontSizeLevel(ePubViewStyle.fontSizeLevel.first)
            ePubStylePreference.setLineSpacingLevel(ePubViewStyle.lineSpacingLevel.first)
            ePubStylePreference.setViewType(ePubViewStyle.viewType)
        }
    }
}
