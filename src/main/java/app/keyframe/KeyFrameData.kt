/*
 * Carries one keyframe parsed from JSON with Gson; every property is nullable, so absent keys stay
 * null.
 */
package app.keyframe

import com.google.gson.annotations.SerializedName

/**
 * startFrame has no SerializedName and maps by its field name; being a var, it can also be set
 * after parsing.
 */
data class KeyFrameData(
    @SerializedName("left") val left: Float? = null,
    @SerializedName("top") val top: Float? = null,
    @SerializedName("scale") val scale: Float? = null,
    @SerializedName("opacity") val opacity: Float? = null,
    @SerializedName("rotate") val rotate: Float? = null,
    @SerializedName("clipLeft") val clipLeft: Float? = null,
    @SerializedName("clipTop") val clipTop: Float? = null,
    @SerializedName("clipRight") val clipRight: Float? = null,
    @SerializedName("clipBottom") val clipBottom: Float? = null,
    var startFrame: Float = 0f,
)
