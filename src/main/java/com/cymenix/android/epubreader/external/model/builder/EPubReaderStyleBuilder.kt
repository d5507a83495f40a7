package com.cymenix.android.epubreader.external.model.builder

import app.epub.builder.MarginStyleBuilder
import app.epub.builder.ThemeStyleBuilder
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderStyle

public class EPubReaderStyleBuilder {
    public companion object {
        // last built style, used as the starting values of every new builder
        private var defaultStyle = EPubReaderStyle(
            MarginStyleBuilder().build(),
            EPubReaderStyle.FontStyle(""),
            1f,
            EPubReaderStyle.Layout.SCROLL,
            EPubReaderStyle.LineBreak.WORD,
            1f,
            EPubReaderStyle.PageLayout.SINGLE,
            EPubReaderStyle.PageTransition.NONE,
            ThemeStyleBuilder().build(),
            null,
            null,
            null,
        )
    }

    /**
     * Each field starts from the style last returned by build(), so a new builder only overrides
     * what its lambdas set.
     */
    private var margin: EPubReaderStyle.MarginStyle = defaultStyle.margin
    private var font: EPubReaderStyle.FontStyle? = defaultStyle.font
    private var fontSize: Float = defaultStyle.fontSize
    /**
     * The builder keeps its own public enums, so every style enum is mapped both ways here and in
     * build(); adding a value needs both mappings updated.
     */
    private var layout: Layout = when (defaultStyle.layout) {
        EPubReaderStyle.Layout.PAGE -> Layout.PAGE
        EPubReaderStyle.Layout.SCROLL -> Layout.SCROLL
    }
    private var lineBreak: LineBreak = when (defaultStyle.lineBreak) {
        EPubReaderStyle.LineBreak.WORD -> LineBreak.WORD
        EPubReaderStyle.LineBreak.LETTER -> LineBreak.LETTER
    }
    private var lineHeight: Float = defaultStyle.lineHeight
    private var pageLayout: PageLayout = when (defaultStyle.pageLayout) {
        EPubReaderStyle.PageLayout.SINGLE -> PageLayout.SINGLE
        EPubReaderStyle.PageLayout.SPREAD -> PageLayout.SPREAD
    }
    private var pageTransition: PageTransition = when (defaultStyle.pageTransition) {
        EPubReaderStyle.PageTransition.NONE -> PageTransition.NONE
        EPubReaderStyle.PageTransition.CURL -> PageTransition.CURL
        EPubReaderStyle.PageTransition.SLIDE -> PageTransition.SLIDE
    }
    private var theme = defaultStyle.theme
    /**
     * fontName, onFinish and onLoad are never set by any method here, so build() always passes
     * null for them.
     */
    private var fontName: String? = null
    private var onFinish: (() -> Unit)? = null
    private var onLoad: ((String) -> Unit)? = null

    /**
     * Each call starts from a fresh MarginStyleBuilder, so calling margin twice keeps only the
     * second block, not a merge.
     */
    public fun margin(build: MarginStyleBuilder.() -> Unit) {
        margin = MarginStyleBuilder().apply(build).build()
    }

    /**
     * A null from the lambda still yields a FontStyle wrapping null, not a null font.
     */
    public fun font(lambda: () -> String?) {
        font = EPubReaderStyle.FontStyle(lambda())
    }

    public fun fontSize(lambda: () -> Float) {
        fontSize = lambda()
    }

    public fun layout(lambda: () -> Layout) {
        layout = lambda()
    }

    public fun lineBreak(lambda: () -> LineBreak) {
        lineBreak = lambda()
    }

    public fun lineHeight(lambda: () -> Float) {
        lineHeight = lambda()
    }

    public fun pageLayout(lambda: () -> PageLayout) {
        pageLayout = lambda()
    }

    public fun pageTransition(lambda: () -> PageTransition) {
        pageTransition = lambda()
    }

    /**
     * Like margin, each call replaces the whole theme built from a fresh ThemeStyleBuilder.
     */
    public fun theme(build: ThemeStyleBuilder.() -> Unit) {
        theme = ThemeStyleBuilder().apply(build).build()
    }

    /**
     * Building overwrites the shared companion default, so the next builder created anywhere
     * starts from this result.
     */
    public fun build(): EPubReaderStyle {
        defaultStyle = EPubReaderStyle(
            margin = margin,
            font = font,
            fontSize = fontSize,
            layout = when (layout) {
                Layout.PAGE -> EPubReaderStyle.Layout.PAGE
                Layout.SCROLL -> EPubReaderStyle.Layout.SCROLL
            },
            lineBreak = when (lineBreak) {
                LineBreak.WORD -> EPubReaderStyle.LineBreak.WORD
                LineBreak.LETTER -> EPubReaderStyle.LineBreak.LETTER
            },
            lineHeight = lineHeight,
            pageLayout = when (pageLayout) {
                PageLayout.SINGLE -> EPubReaderStyle.PageLayout.SINGLE
                PageLayout.SPREAD -> EPubReaderStyle.PageLayout.SPREAD
            },
            pageTransition = when (pageTransition) {
                PageTransition.NONE -> EPubReaderStyle.PageTransition.NONE
                PageTransition.SLIDE -> EPubReaderStyle.PageTransition.SLIDE
                PageTransition.CURL -> EPubReaderStyle.PageTransition.CURL
            },
            theme = theme,
            fontName = fontName,
            onFinish,
            onLoad,
        )

        return defaultStyle
    }

    public enum class Layout {
        PAGE,
        SCROLL,
    }

    public enum class LineBreak {
        LETTER,
        WORD,
    }

    public enum class PageLayout {
        SINGLE,
        SPREAD,
    }

    public enum class PageTransition {
        NONE,
        SLIDE,
        CURL,
    }
}
