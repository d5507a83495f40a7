package app.epub.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads start and end from JSON, both defaulting to zero.
 */
data class SoundEffectInfo(
    @SerializedName("start") val start : Float = 0F,
    @SerializedName("end") val end : Float = 0F
)
