/*
 * Formatting helpers for counts, numbers, money and image paths, each a thin layer over
 * CountFormatter, BigDecimal or ImageUrlUtils.
 */
package com.naver.linewebtoon.mvvmbase.extension

import com.naver.linewebtoon.common.util.CountFormatter
import com.naver.linewebtoon.common.util.ImageUrlUtils
import java.math.BigDecimal
import java.math.RoundingMode

fun Int.formatCount(): String = CountFormatter.formatCount(toLong())

fun Long.formatCount(): String = CountFormatter.formatCount(this)

fun Int.formatNumber(): String = CountFormatter.format(toLong())

fun Long.formatNumber(): String = CountFormatter.format(this)

/**
 * Renamed on the JVM because this top-level function and the Int.formatNumber extension would both
 * compile to formatNumber(int).
 */
@JvmName("formatNumberOf")
fun formatNumber(count: Int): String = count.formatNumber()

@JvmName("formatNumberOf")
fun formatNumber(count: Long): String = count.formatNumber()

/** An amount of money: two decimals when [isFinancial], else without trailing zeros. */
fun Double.formatAmount(isFinancial: Boolean = false): String {
    // valueOf goes through the double's decimal text, so 12.345 rounds half up to 12.35; NaN or
    // infinity throw NumberFormatException.
    val amount = BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP)
    // Without isFinancial, 3.0 gives "3" and 10.0 gives "10", since toPlainString avoids the
    // exponent form that stripping leaves.
    return if (isFinancial) amount.toPlainString() else amount.stripTrailingZeros().toPlainString()
}

/** An image path as the server sends it, made into a full URL on the image host. */
fun String?.withCdnDomain(): String? = ImageUrlUtils.getImageUrl(this)

fun String?.withBaseUrl(): String? = withCdnDomain()

fun String?.toUrl(): String? = withCdnDomain()

fun String?.url(): String? = withCdnDomain()

/** True when the text is neither null nor empty. */
fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
