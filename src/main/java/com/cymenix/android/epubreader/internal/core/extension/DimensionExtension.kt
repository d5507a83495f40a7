package com.cymenix.android.epubreader.internal.core.extension

import android.content.Context
import kotlin.math.roundToInt

/**
 * Device pixels to the CSS pixels the reader page lays out in.
 */
internal fun Int.toPx(context: Context): Int = (this / context.resources.displayMetrics.density).roundToInt()

/**
 * Device pixels of an image to the CSS pixels the reader page draws it at.
 */
internal fun Int.convertDimension(context: Context): Int = toPx(context)
