package com.cymenix.android.epubreader.internal.data.model.dto

/**
 * Every field is nullable, so any style property may be absent and consumers must handle null for
 * each one.
 */
internal data class StyleDTO(
    val contentPadding: Paddings?,
    val fontFace: FontFace?,
    val fontSizeScale: Float?,
    val layout: String?,
    val lineBreak: String?,
    val lineHeightScale: Float?,
    val pageLayout: String?,
    val pageTransition: String?,
    val theme: Theme?,
    val containerSize: ContainerSize?
) {
    data class Paddings(
        val bottom: Int,
        val left: Int,
        val right: Int,
        val top: Int
    )
    /**
     * When src is not given, the fixed font path default is used, so only name needs supplying.
     */
    data class FontFace(
        val name: String,
        val src: String = "https://appassets.androidplatform.net/font/"
    )
    data class Theme(
        val background: String,
        val forceApply: Boolean,
        val foreground: String
    )
    data class ContainerSize(
        val width: Int,
        val height: Int
    )
}
