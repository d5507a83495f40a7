/*
 * Immutable description of how the reader page looks, which toStyleDTO turns into the style the
 * bridge sends. Because this data class holds onFinish and onLoad lambdas, two styles are equal
 * only when they share the same lambda instances.
 */
package com.cymenix.android.epubreader.internal.delegate.model

/**
 * The look of the reader page; EPubReaderStyleBuilder makes it.
 */
public data class EPubReaderStyle(
    val margin: MarginStyle,
    val font: FontStyle?,
    val fontSize: Float,
    val layout: Layout,
    val lineBreak: LineBreak,
    val lineHeight: Float,
    val pageLayout: PageLayout,
    val pageTransition: PageTransition,
    val theme: Theme,
    val fontName: String?,
    val onFinish: (() -> Unit)?,
    val onLoad: ((String) -> Unit)?,
) {
    /**
     * Space around the text, in CSS pixels.
     */
    public interface MarginStyle {
        val top: Int
        val left: Int
        val right: Int
        val bottom: Int
    }

    /**
     * Margin is the concrete MarginStyle, and toStyleDTO reads its four values in bottom, left,
     * right, top order.
     */
    public data class Margin(
        override val top: Int,
        override val left: Int,
        override val right: Int,
        override val bottom: Int,
    ) : MarginStyle

    public data class FontStyle(val font: String?)

    public data class Theme(
        val backgroundColor: String,
        val darkMode: Boolean,
        val textColor: String,
    )

    public enum class Layout { PAGE, SCROLL }

    public enum class LineBreak { LETTER, WORD }

    public enum class PageLayout { SINGLE, SPREAD }

    public enum class PageTransition { NONE, SLIDE, CURL }
}
