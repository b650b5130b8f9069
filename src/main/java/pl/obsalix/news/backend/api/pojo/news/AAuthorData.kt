/*
 * Holds an author record that Gson fills from the keys name, url, attachmentId and attachmentExt,
 * and exposes each raw field through a read-only property. Validation depends only on the name.
 */
package pl.obsalix.news.backend.api.pojo.news

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.google.common.util.concurrent.j0

import app.api.Validatable

@Keep
data class AAuthorData(
    @SerializedName("name")
    private val rawName: String? = null,

    @SerializedName("url")
    private val rawUrl: String? = null,

    @SerializedName("attachmentId")
    private val rawAttachmentId: String? = null,

    @SerializedName("attachmentExt")
    private val rawAttachmentExt: String? = null
) : Validatable {

    /**
     * The !! throws NullPointerException when the JSON carried no name.
     */
    val name: String
        get() = rawName!!

    val url: String?
        get() = rawUrl

    val attachmentId: String?
        get() = rawAttachmentId

    val attachmentExt: String?
        get() = rawAttachmentExt

    fun buildInvalidMsg(reason: String): String {
        return j0.h(this, "AAuthorData", reason)
    }

    override fun processAndValidate(): String? {
        return j0.x(rawName, "name")
    }
}
