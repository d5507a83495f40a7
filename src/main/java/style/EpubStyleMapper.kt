/*
 * Everything is in the companion, so callers use it without an instance. Font sizes and line
 * spacings are 1-based levels into the scale lists. Theme and font are 0-based indexes.
 */
package style

import com.naver.linewebtoon.cn.R

/**
 * Maps the reader settings kept as levels and indexes to what the reader takes.
 */
class EpubStyleMapper {
    companion object {
        /** The reader themes, in the order their index is stored. */
        val themeColors: List<Int> = listOf(
            R.style.NovelViewerWhiteStyle,
            R.style.NovelViewerYellowStyle,
            R.style.NovelViewerGreenStyle,
            R.style.NovelViewerBlackStyle,
        )

        /** Font names by the stored font index; index 0 is the system font. */
        private val fontFamilies = listOf("", "serif", "monospace")

        /**
         * Seven scales give levels 1 to 7, and level 3 is the unscaled 1.0.
         */
        private val fontSizes = listOf(0.8f, 0.9f, 1f, 1.1f, 1.2f, 1.4f, 1.6f)

        /**
         * Five scales give levels 1 to 5, and level 3 is 1.0.
         */
        private val lineSpacings = listOf(0.8f, 0.9f, 1f, 1.2f, 1.4f)

        /** Font size level (1 first) to the level and its scale; throws for a level out of range. */
        val FONT_SIZE_LEVELS: Int get() = fontSizes.size

        /**
         * The level counts follow the list sizes, which are 7 and 5.
         */
        val LINE_SPACING_LEVELS: Int get() = lineSpacings.size

        /**
         * Level 5 gives (5, 1.2f). Level 0 or level 8 throws IndexOutOfBoundsException.
         */
        fun toFontSizePair(level: Int): Pair<Int, Float> = Pair(level, fontSizes[level - 1])

        /**
         * Gives the same pair as toFontSizePair.
         */
        fun toFontSizeLevel(level: Int): Pair<Int, Float> = toFontSizePair(level)

        /** Line spacing level (1 first) to the level and its scale; throws for a level out of range. */
        fun toLineSpacingPair(level: Int): Pair<Int, Float> = Pair(level, lineSpacings[level - 1])

        fun toLineSpacingLevel(level: Int): Pair<Int, Float> = toLineSpacingPair(level)

        /**
         * An index outside the list, negative included, gets the same name as index 0.
         */
        fun fontFamilyOf(font: Int): String = fontFamilies.getOrElse(font) { "" }
    }
}
