package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text.textbox

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName
import pl.obsalix.news.backend.api.pojo.news.contentV3.ACoverV3

/**
 * Both fields may be absent; a missing cover only means no photo.
 */
@Keep
data class ATextBoxPhotoParams(
    @JsonFieldName("title")
    val title: String?,
    @JsonFieldName("cover")
    val cover: ACoverV3?
)
