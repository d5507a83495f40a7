package app.epub.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key "mobile" to this field; it defaults to zero when the key is absent.
 */
data class RenderLine(
    @SerializedName("mobile") var percentOfVertical : Float = 0f
)
