package effect

import com.google.gson.annotations.SerializedName
import com.naver.webtoon.toonviewer.items.effect.model.data.effect.EffectType

/**
 * Gson builds objects without calling Kotlin defaults unless a no-arg path exists, so absent
 * fields may end up as zero or null, not these defaults; nullable type and asset reflect that.
 */
data class EffectData(
    @SerializedName("type") val type: EffectType? = null,
    @SerializedName("loop") val loopCount: Int = 0,
    @SerializedName("interval") val intervalTime: Int = 0,
    @SerializedName("direction") val direction: Direction = Direction(""),
    @SerializedName("duration") val duration: Long = 0,
    @SerializedName("strength") val strength: Float = 0f,
    @SerializedName("move") val move: Float = 0f,

    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,

    @SerializedName("imgWidth") val imgWidth: Int = 0,
    @SerializedName("imgHeight") val imgHeight: Int = 0,
    @SerializedName("count") val count: Int = 0,

    @SerializedName("asset") val asset: String? = null,
    @SerializedName("top") val top: Int = 0,
    @SerializedName("left") val left: Int = 0,
    @SerializedName("resizeRatio") val resizeRatio: Float = 0f,

    @SerializedName("collection") val collections: List<String>? = null,

    var startFrame: Int = 0
)
