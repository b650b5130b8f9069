/*
 * Builds a text box embed with an optional title and photo from "children" and "params". The text
 * is joined from EmbedTextNode children, as in the plain text box. processAndValidate must run
 * before toEmbed, because only it fills photoEmbed. A failing text check is still returned as the
 * error after the photo step.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text.textbox

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.common.util.concurrent.j0
import app.embed2.Embed
import app.embed2.TextBoxPhotoEmbed
import embed.EmbedTextNode
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed

@Keep
data class ATextBoxPhotoEmbedV3(
    @SerializedName("children")
    private val rawChildren: List<AEmbedV3>?,
    @SerializedName("params")
    private val params: ATextBoxPhotoParams?
) : AEmbedV3() {

    private val children: List<EmbedTextNode>
        get() = rawChildren!!.filterIsInstance<EmbedTextNode>()

    private val text: String
        get() = children.joinToString("") { it.embedText }

    private val title: String?
        get() = params?.title

    /**
     * Transient stops Gson from reading or writing this cached photo. It stays null until
     * processAndValidate accepts a cover.
     */
    @Transient
    private var photoEmbed: PhotoEmbed? = null

    override fun processAndValidate(): String? {
        val error = j0.y(rawChildren, "children")
            ?: j0.x(text, "text")
        // An invalid cover only drops the photo; it does not fail the embed
        if (params?.cover?.processAndValidate() == null) {
            // When params or cover is null, the check above is also null, and the safe calls then
            // assign null here.
            photoEmbed = params?.cover?.toPhotoEmbed()
        }
        return error
    }

    override fun toEmbed(baseUrl: String): Embed = TextBoxPhotoEmbed(
        title,
        text,
        photoEmbed
    )
}
