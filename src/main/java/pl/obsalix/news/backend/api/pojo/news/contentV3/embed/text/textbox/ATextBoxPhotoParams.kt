/*
 * Optional "title" and "cover" read from a photo text box's "params" object.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text.textbox

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import pl.obsalix.news.backend.api.pojo.news.contentV3.ACoverV3

@Keep
data class ATextBoxPhotoParams(
    @SerializedName("title")
    val title: String?,
    @SerializedName("cover")
    val cover: ACoverV3?
)
