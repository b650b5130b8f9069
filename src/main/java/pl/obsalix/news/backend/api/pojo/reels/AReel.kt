/*
 * Reel entry mapped by Gson, with every JSON field nullable. processAndValidate runs checks on id,
 * name and attachmentId. The non-null getters for those same three fields unwrap with !!, so
 * reading one whose value is missing throws NullPointerException.
 */
package pl.obsalix.news.backend.api.pojo.reels

import app.api.Validatable
import com.google.gson.annotations.SerializedName
import com.google.common.util.concurrent.j0

data class AReel(
    @SerializedName("id") private val rawId: String? = null,
    @SerializedName("name") private val rawTitle: String? = null,
    @SerializedName("attachmentId") private val rawAttachmentId: String? = null,
    @SerializedName("attachmentExtension") private val rawAttachmentExt: String? = null,
    @SerializedName("thumbnailAttachmentId") private val rawThumbAttachmentId: String? = null,
    @SerializedName("thumbnailAttachmentExtension") private val rawThumbAttachmentExt: String? = null,
    @SerializedName("serviceId") private val rawServiceId: String? = null,
    @SerializedName("url") private val rawUrl: String? = null,
    @SerializedName("sourceSignature") private val rawServiceSignature: String? = null,
    @SerializedName("serviceName") private val rawServiceName: String? = null
): Validatable {
    /**
     * Throws if attachmentId was absent. Url, thumbnail and signature fields have no accessor
     * here.
     */
    val attachmentId: String get() = rawAttachmentId!!
    val id: String get() = rawId!!
    /**
     * Unlike the other getters, serviceName stays nullable and is never checked.
     */
    val serviceName: String? get() = rawServiceName
    val title: String get() = rawTitle!!

    // Returns the first validation error message, or null when all required fields are valid
    override fun processAndValidate(): String? {
        // The elvis chain stops at the first non-null result. If the id check yields a message,
        // the name and attachmentId checks are not run.
        return j0.x(rawId, "id")
            ?: j0.w(rawTitle, "name")
            ?: j0.w(rawAttachmentId, "attachmentId")
    }
}
