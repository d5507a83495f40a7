/*
 * Kotlin entry points that Java can call as static methods, such as DimenUtils.dp(8), delegating
 * to DensityUtils and CountFormatter.
 */
package com.naver.linewebtoon.mvvmbase.extension

import com.naver.linewebtoon.common.util.CountFormatter
import display.DensityUtils

/** Sizes in dp as pixels of the screen, and counts as short text, for Kotlin and Java callers. */
object DimenUtils {

    @JvmStatic
    fun dp(dp: Int): Int = DensityUtils.dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp(dp)

    @JvmStatic
    fun formatCount(count: Int): String = CountFormatter.formatCount(count.toLong())

    @JvmStatic
    fun formatCount(count: Long): String = CountFormatter.formatCount(count)
}
