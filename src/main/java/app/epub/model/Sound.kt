package app.epub.model

import com.google.gson.annotations.SerializedName

/**
 * Built by Gson from JSON; numeric fields default to zero and fades stay null unless present.
 */
data class Sound(
    @SerializedName("asset") var asset : String = "",
    @SerializedName("fadein") var fadeIn : SoundEffectInfo? = null,
    @SerializedName("fadeout") var fadeOut : SoundEffectInfo? = null,
    @SerializedName("loop") var loop : Int = 0,
    @SerializedName("duration") var duration : Int = 0
)
