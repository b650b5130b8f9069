/*
 * Holds a news cover attachment that Gson fills from JSON and converts it into an author avatar or
 * a photo embed. Both conversions read attachmentId, which throws when the id is absent, so
 * processAndValidate belongs before them.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3

import androidx.annotation.Keep
import app.api.Validatable
import app.news.model.NewsAuthorAvatar
import com.google.gson.annotations.SerializedName
import com.google.common.util.concurrent.j0
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed

/**
 * Every field defaults to null, so a missing JSON key stays null; description maps to title and
 * link to url.
 */
@Keep
data class ACoverV3(
    @SerializedName("attachment_ident")
    private val rawAttachmentId: String? = null,
    @SerializedName("extension")
    private val extension: String? = null,
    @SerializedName("description")
    private val title: String? = null,
    @SerializedName("width")
    private val width: Int? = null,
    @SerializedName("height")
    private val height: Int? = null,
    @SerializedName("author")
    private val author: String? = null,
    @SerializedName("source")
    private val source: String? = null,
    @SerializedName("type")
    private val rawType: CoverType? = null,
    @SerializedName("alt")
    private val alt: String? = null,
    @SerializedName("link")
    private val url: String? = null,
) : Validatable {
    /**
     * Throws NullPointerException if attachment_ident was missing or null.
     */
    val attachmentId: String
        get() = rawAttachmentId!!

    // Validates that the attachment id is present
    override fun processAndValidate() = j0.w(rawAttachmentId, "attachment_ident")

    /**
     * The extension passes through unchanged and may be null.
     */
    fun toAuthorAvatar(): NewsAuthorAvatar {
        return NewsAuthorAvatar(
            attachmentId,
            extension
        )
    }

    /**
     * Missing title, author or source become empty strings, while url stays null.
     */
    fun toPhotoEmbed() = PhotoEmbed(title ?: "", author ?: "", source ?: "", attachmentId, url)
}
