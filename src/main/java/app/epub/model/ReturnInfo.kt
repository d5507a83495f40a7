package app.epub.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills pageName from the "page" key; it has no default value.
 */
data class ReturnInfo(
    @SerializedName("page") var pageName : String
)
