package pl.obsalix.news.backend.api.pojo.reels

import app.api.Validatable
import com.google.gson.annotations.SerializedName as JsonFieldName
import com.google.common.util.concurrent.j0

data class AReel(
    @JsonFieldName("id") private val rawId: String? = null,
    @JsonFieldName("name") private val rawTitle: String? = null,
    @JsonFieldName("attachmentId") private val rawAttachmentId: String? = null,
    @JsonFieldName("attachmentExtension") private val rawAttachmentExt: String? = null,
    @JsonFieldName("thumbnailAttachmentId") private val rawThumbAttachmentId: String? = null,
    @JsonFieldName("thumbnailAttachmentExtension") private val rawThumbAttachmentExt: String? = null,
    @JsonFieldName("serviceId") private val rawServiceId: String? = null,
    @JsonFieldName("url") private val rawUrl: String? = null,
    @JsonFieldName("sourceSignature") private val rawServiceSignature: String? = null,
    @JsonFieldName("serviceName") private val rawServiceName: String? = null
): Validatable {
    /**
     * Each !! getter throws when its field is null; read only after processAndValidate returned
     * null, which checks exactly these three fields.
     */
    val attachmentId: String get() = rawAttachmentId!!
    val id: String get() = rawId!!
    val serviceName: String? get() = rawServiceName
    val title: String get() = rawTitle!!

    // Returns the first validation error message, or null when all required fields are valid
    override fun processAndValidate(): String? {
        // Checked in order id, name, attachmentId; the elvis chain stops at the first non-null
        // message.
        return j0.x(rawId, "id")
            ?: j0.w(rawTitle, "name")
            ?: j0.w(rawAttachmentId, "attachmentId")
    }
}
