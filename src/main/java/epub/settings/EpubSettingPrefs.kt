package epub.settings

import android.content.Context
import androidx.core.content.edit
import com.naver.linewebtoon.LineWebtoonApplication

/**
 * Flags recording whether each reading setting has been changed. Every flag reads false until its
 * setter writes it.
 */
object EpubSettingPrefs {
    /**
     * Resolved on first access of this object, so the application context must already be
     * available then.
     */
    private val prefs = LineWebtoonApplication.getContext()
        .getSharedPreferences("EPUB_Setting_PREFERENCE", Context.MODE_PRIVATE)

    /** 阅读设置-主题 */
    var isBgColor: Boolean
        get() = prefs.getBoolean(KEY_BG_COLOR, false)
        set(value) {
            prefs.edit { putBoolean(KEY_BG_COLOR, value) }
        }

    /** 阅读设置-亮度 */
    var isBrightness: Boolean
        get() = prefs.getBoolean(KEY_BRIGHTNESS, false)
        set(value) {
            prefs.edit { putBoolean(KEY_BRIGHTNESS, value) }
        }

    /** 阅读设置-字体大小 */
    var isFontSize: Boolean
        get() = prefs.getBoolean(KEY_FONT_SIZE, false)
        set(value) {
            prefs.edit { putBoolean(KEY_FONT_SIZE, value) }
        }

    /** 阅读设置-字间距 */
    var isFontSpacing: Boolean
        get() = prefs.getBoolean(KEY_FONT_SPACING, false)
        set(value) {
            prefs.edit { putBoolean(KEY_FONT_SPACING, value) }
        }

    /** 阅读设置-字体 */
    var isFontType: Boolean
        get() = prefs.getBoolean(KEY_FONT_TYPE, false)
        set(value) {
            prefs.edit { putBoolean(KEY_FONT_TYPE, value) }
        }

    /**
     * Some of these keys share names with EpubStylePreference keys, but they live in a different
     * preferences file, so they do not collide.
     */
    private const val KEY_BG_COLOR = "KEY_BG_COLOR"
    private const val KEY_BRIGHTNESS = "KEY_BRIGHTNESS"
    private const val KEY_FONT_SIZE = "KEY_FONT_SIZE"
    private const val KEY_FONT_SPACING = "KEY_FONT_SPACING"
    private const val KEY_FONT_TYPE = "KEY_FONT_TYPE"
}
