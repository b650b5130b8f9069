/*
 * Gson model exposing one themed logo's nullable attachment id as read-only.
 */
package pl.obsalix.news.backend.api.pojo

import com.google.gson.annotations.SerializedName

data class AThemedLogoAttachment (
    @SerializedName("attachmentId") private val rawAttachmentId: String? = null
) {
    val attachmentId get() = rawAttachmentId
}
