package com.naver.linewebtoon.mvvmbase.extension

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A colour resource as a CSS colour string ("#rrggbb", alpha dropped), as the EPUB reader's style takes it.
 */
fun Context.getColorString(@ColorRes colorRes: Int): String =
    String.format("#%06x", ContextCompat.getColor(this, colorRes) and 0xFFFFFF)

/**
 * Opens the given screen; the block may add extras to its intent first.
 */
@JvmOverloads
fun Context.startActivity(
    activityClass: Class<out android.app.Activity>,
    block: (android.content.Intent) -> Unit = {}
) = startActivity(android.content.Intent(this, activityClass).also(block))
