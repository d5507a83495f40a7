package com.naver.linewebtoon.novel.extension

import android.content.res.Resources
import android.util.TypedValue
import android.view.ContextThemeWrapper
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.mvvmbase.extension.getColorString
import com.naver.linewebtoon.novel.repository.api.bean.EPubViewStyle
import com.naver.linewebtoon.novel.repository.api.bean.EPubViewType
import com.cymenix.android.epubreader.external.model.builder.EPubReaderStyleBuilder
import style.EpubStyleMapper

/**
 * Returns a builder block; nothing is applied until the reader runs it against its style builder.
 */
fun EPubViewStyle.buildEpubViewStyle(
    themeWrapper: ContextThemeWrapper,
): EPubReaderStyleBuilder.() -> Unit = {
    // 设置默认的内边距
    margin {
        setHorizontalPadding { 24 }
        setVerticalPadding { 25 }
    }
    // 设置字体
    font {
        EpubStyleMapper.Companion.fontFamilyOf(font)
    }
    // 设置字号
    fontSize { fontSizeLevel.second }
    // 阅读页面样式（翻页/滚动）
    layout {
        // Only SCROLL scrolls; NONE, SLIDE and every other type lay out as pages.
        when (viewType) {
            EPubViewType.SCROLL -> EPubReaderStyleBuilder.Layout.SCROLL
            else -> EPubReaderStyleBuilder.Layout.PAGE
        }
    }
    // 换行设置（按单词->按单字）
    lineBreak { EPubReaderStyleBuilder.LineBreak.LETTER }
    // 行距
    lineHeight { lineSpacingLevel.second }
    // 显示的页数 (单页/双页)
    pageLayout { EPubReaderStyleBuilder.PageLayout.SINGLE }
    // 翻页动画
    pageTransition {
        // Any view type other than NONE or SLIDE, including SCROLL, falls back to CURL.
        when (viewType) {
            EPubViewType.NONE -> EPubReaderStyleBuilder.PageTransition.NONE
            EPubViewType.SLIDE -> EPubReaderStyleBuilder.PageTransition.SLIDE
            else -> EPubReaderStyleBuilder.PageTransition.CURL
        }
    }

    // 主题设置
    theme {
        setTextColor { themeWrapper.getColorString(getFontColorAttribute(themeWrapper.theme)) }
        setBackgroundColor { themeWrapper.getColorString(getBackgroundColorAttribute(themeWrapper.theme)) }
        setDarkMode { true }
    }
}

/**
 * Yields 0 when the attribute is missing from the theme or resolves to a literal value rather than
 * a resource.
 */
private fun Resources.Theme.resolveAttributeResourceId(attr: Int): Int {
    val value = TypedValue()
    resolveAttribute(attr, value, true)
    return value.resourceId
}

// 获取字体颜色的属性
private val getFontColorAttribute: (Resources.Theme) -> Int = { theme ->
    theme.resolveAttributeResourceId(R.attr.viewerTextColor)
}

// 获取背景颜色的属性
private val getBackgroundColorAttribute: (Resources.Theme) -> Int = { theme ->
    theme.resolveAttributeResourceId(R.attr.viewerBackgroundColor)
}
