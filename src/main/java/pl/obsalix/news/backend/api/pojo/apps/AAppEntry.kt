/*
 * Holds one app listing read from JSON by Gson, mapping the keys attachmentId and url onto
 * imgAttachmentId and marketUrl, and gives it value semantics over all four strings so that equal
 * listings compare and hash alike.
 */
package pl.obsalix.news.backend.api.pojo.apps

import com.google.gson.annotations.SerializedName

class AAppEntry(
        @SerializedName("title")
        private val title: String,

        @SerializedName("description")
        private val description: String,

        @SerializedName("attachmentId")
        private val imgAttachmentId: String,

        @SerializedName("url")
        private val marketUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AAppEntry) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (imgAttachmentId != other.imgAttachmentId) return false
        if (marketUrl != other.marketUrl) return false

        return true
    }

    /**
     * Folds the four field hashes with the multiplier 31, in the same field order that equals
     * compares, so equal entries get equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + imgAttachmentId.hashCode()
        result = 31 * result + marketUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "AAppEntry(title=$title, description=$description, imgAttachmentId=$imgAttachmentId, marketUrl=$marketUrl)"
    }
}
