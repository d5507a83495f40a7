package epub.settings

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.edit
import com.naver.linewebtoon.novel.repository.api.bean.EPubViewType
import dagger.hilt.android.qualifiers.ApplicationContext
import style.EpubStyleMapper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * epub小说 - 样式设置
 * */
@Singleton
@SuppressLint("CommitPrefEdits")
class EpubStylePreference @Inject constructor(
    @ApplicationContext context: Context
) {
    /**
     * Values persist in one private preferences file shared by every user of this singleton.
     */
    private val prefs = context.getSharedPreferences("EPUB_STYLE_PREFERENCE", Context.MODE_PRIVATE)

    /** 行间距 */
    fun getLineSpacing(): Int {
        return prefs.getInt(KEY_LINE_SPACING, 3)
    }

    fun setLineSpacing(lineSpacing: Int) {
        prefs.edit { putInt(KEY_LINE_SPACING, lineSpacing) }
        // Setters also raise a flag in EpubSettingPrefs marking that setting as changed.
        // setDeleteFont and setViewType raise none.
        EpubSettingPrefs.isFontSpacing = true
    }

    /** 字体大小 */
    fun getFontSize(): Int {
        return prefs.getInt(KEY_FONT_SIZE, 3)
    }

    fun setFontSize(fontSize: Int) {
        prefs.edit { putInt(KEY_FONT_SIZE, fontSize) }
        EpubSettingPrefs.isFontSize = true
    }

    fun isDeleteFont(): Boolean {
        return prefs.getBoolean(KEY_DELETE_FONT, true)
    }

    fun setDeleteFont(isDeleteFont: Boolean) {
        prefs.edit { putBoolean(KEY_DELETE_FONT, isDeleteFont) }
    }

    /** 亮度值 */
    fun getBrightness(): Int {
        return prefs.getInt(KEY_BRIGHTNESS, 50)
    }

    fun setBrightness(brightness: Int) {
        prefs.edit { putInt(KEY_BRIGHTNESS, brightness) }
        EpubSettingPrefs.isBrightness = true
    }

    /** 展示类型 */
    fun getViewType(): EPubViewType {
        return prefs.getString(KEY_IS_VIEW_TYPE, null)?.let {
            // valueOf throws IllegalArgumentException if the stored name matches no EPubViewType
            // constant.
            EPubViewType.valueOf(it)
        } ?: EPubViewType.SCROLL
    }

    fun setViewType(createType: EPubViewType) {
        prefs.edit { putString(KEY_IS_VIEW_TYPE, createType.name) }
    }

    /** 字体 */
    fun getFontName(): Int {
        return prefs.getInt(KEY_FONT_NAME, 0)
    }

    fun setFontName(fontName: Int) {
        prefs.edit { putInt(KEY_FONT_NAME, fontName) }
        EpubSettingPrefs.isFontType = true
    }

    /** 背景主题 */
    fun getThemeValue(): Int {
        // The stored value is an index into themeColors, not a color. An index at or past the end
        // falls back to the first theme.
        val index = prefs.getInt(KEY_THEME_NAME, 0).let {
            if (it < EpubStyleMapper.themeColors.size) it else 0
        }
        return EpubStyleMapper.themeColors[index].toInt()
    }

    fun setTheme(theme: Int) {
        // The theme is saved by its position in themeColors, so reordering that list changes which
        // color a saved theme maps to.
        val index = EpubStyleMapper.themeColors.indexOf(theme)
        prefs.edit { putInt(KEY_THEME_NAME, index) }
        EpubSettingPrefs.isBgColor = true
    }

    companion object {
        /** 亮度值 */
        const val KEY_BRIGHTNESS = "KEY_BRIGHTNESS"

        /** 字体大小 */
        const val KEY_FONT_SIZE = "KEY_FONT_SIZE"

        /** 行间距 */
        const val KEY_LINE_SPACING = "KEY_LINE_SPACING"

        const val KEY_DELETE_FONT = "KEY_DELETE_FONT"

        /** 展示类型 */
        const val KEY_IS_VIEW_TYPE = "KEY_IS_VIEW_TYPE"

        /** 字体 */
        const val KEY_FONT_NAME = "KEY_FONT_NAME"

        /** 背景主题 */
        const val KEY_THEME_NAME = "KEY_THEME_NAME"
    }
}
