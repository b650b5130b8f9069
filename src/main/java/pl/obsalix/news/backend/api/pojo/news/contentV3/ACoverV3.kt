package pl.obsalix.news.backend.api.pojo.news.contentV3

import androidx.annotation.Keep
import app.api.Validatable
import app.news.model.NewsAuthorAvatar
import com.google.gson.annotations.SerializedName as JsonFieldName
import com.google.common.util.concurrent.j0
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed

@Keep
data class ACoverV3(
    @JsonFieldName("attachment_ident")
    private val rawAttachmentId: String? = null,
    @JsonFieldName("extension")
    private val extension: String? = null,
    @JsonFieldName("description")
    private val title: String? = null,
    @JsonFieldName("width")
    private val width: Int? = null,
    @JsonFieldName("height")
    private val height: Int? = null,
    @JsonFieldName("author")
    private val author: String? = null,
    @JsonFieldName("source")
    private val source: String? = null,
    @JsonFieldName("type")
    private val rawType: CoverType? = null,
    @JsonFieldName("alt")
    private val alt: String? = null,
    @JsonFieldName("link")
    private val url: String? = null,
) : Validatable {
    /**
     * Throws NullPointerException when attachment_ident was absent, so read it only after the
     * object has passed validation.
     */
    val attachmentId: String
        get() = rawAttachmentId!!

    // Validates that the attachment id is present
    override fun processAndValidate() = j0.w(rawAttachmentId, "attachment_ident")

    /**
     * Extension may still be null here.
     */
    fun toAuthorAvatar(): NewsAuthorAvatar {
        return NewsAuthorAvatar(
            attachmentId,
            extension
        )
    }

    /**
     * Missing description, author and source become empty strings, while link is passed on as is
     * and may be null. Throws like attachmentId when attachment_ident is missing.
     */
    fun toPhotoEmbed() = PhotoEmbed(title ?: "", author ?: "", source ?: "", attachmentId, url)
}
