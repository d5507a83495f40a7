package com.cymenix.android.epubreader.internal.data.model.vo

import com.google.gson.annotations.SerializedName

internal data class BridgeClickDataVO(
    val area: Area
) {
    enum class Area {
        /**
         * Gson maps the lowercase strings "left", "center" and "right" onto these constants, so
         * renaming a constant leaves parsing intact but changing a string breaks it.
         */
        @SerializedName("left") LEFT,
        @SerializedName("center") CENTER,
        @SerializedName("right") RIGHT
    }
}
