/*
 * Maps a news source's name, URL and cover from JSON, and its getters give empty strings for
 * missing values.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.source

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.api.Validatable

import pl.obsalix.news.backend.api.pojo.news.contentV3.ACoverV3

@Keep
data class ANewsSourceV3(
    @SerializedName("name") private val rawName: String? = null,
    @SerializedName("url") private val rawUrl: String? = null,
    @SerializedName("cover") private val rawCover: ACoverV3? = null,
) : Validatable {

    fun getSignature(): String = rawName.orEmpty()

    fun getUrl(): String = rawUrl.orEmpty()

    @Transient
    private var cover: ACoverV3? = null

    /**
     * Stays empty until processAndValidate has kept the cover.
     */
    fun getAttachmentId(): String = cover?.attachmentId.orEmpty()

    override fun processAndValidate(): String? {
        // Keeps rawCover when the processAndValidate call inside run returns null, otherwise sets
        // cover to null.
        cover = rawCover?.run {
            if (processAndValidate() == null) this
            else null
        }

        // Always returns null, whatever happened to the cover.
        return null
    }

    companion object
}
