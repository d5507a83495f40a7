/*
 * Plain data for the bridge's load call, with no behavior. The scale lists fall back to fixed
 * defaults when built without values, and the start CFI and style may be null.
 */
package com.cymenix.android.epubreader.internal.data.model.dto

/**
 * Argument of the bridge's load call: reader configuration, start position and style.
 */
internal data class BridgeLoadParameterDTO(
    val config: Config,
    val progressCfi: String?,
    val style: StyleDTO?,
) {
    /**
     * When built with no arguments, FontSizes offers seven scales from 0.8 to 1.6 and LineHeights
     * four from 1.2 to 2.1.
     */
    data class Config(
        val fontSizes: FontSizes,
        val lineHeights: LineHeights,
        val isNbooksApp: Boolean,
        val images: Images,
    ) {
        /**
         * The font size scales the reader offers, smallest first.
         */
        data class FontSizes(
            val values: List<Float> = listOf(0.8f, 0.9f, 1f, 1.1f, 1.2f, 1.4f, 1.6f),
        )

        /**
         * The line height scales the reader offers, smallest first.
         */
        data class LineHeights(
            val values: List<Float> = listOf(1.2f, 1.5f, 1.8f, 2.1f),
        )

        /**
         * icons is nullable, so the config can carry no icon at all. Size holds the width and
         * height as whole numbers.
         */
        data class Images(
            val icons: Icons?,
        ) {
            data class Icons(
                val active: String,
                val size: Size,
            ) {
                data class Size(
                    val width: Int,
                    val height: Int,
                )
            }
        }
    }
}
