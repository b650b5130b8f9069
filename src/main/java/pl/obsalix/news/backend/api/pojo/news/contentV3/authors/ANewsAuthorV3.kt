/*
 * Holds an author name and an optional cover read from JSON. The avatar getter revalidates the
 * cover on every read; with no cover the null check passes, but the safe call then yields null.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.authors

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.news.model.NewsAuthorAvatar
import pl.obsalix.news.backend.api.pojo.news.contentV3.ACoverV3

@Keep
data class ANewsAuthorV3(
    @JvmField @field:SerializedName("name") val name: String,
    @field:SerializedName("cover") private val rawAvatar: ACoverV3? = null
) {
    // The avatar is exposed only when the cover passes validation.
    val avatar: NewsAuthorAvatar?
        get() = if (rawAvatar?.processAndValidate() == null) rawAvatar?.toAuthorAvatar() else null

    companion object
}
