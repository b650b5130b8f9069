/*
 * Maps one XML social element, its type and objectUrl, onto typed embed data. processAndValidate
 * checks both fields, picks the data class by type and stores the result in embed. toEmbed wraps
 * that stored result, so it may only be called after processAndValidate has returned null;
 * otherwise its non-null assertions throw.
 */
package app.social2

import android.net.Uri
import com.google.common.util.concurrent.j0
import app.embed2.Embed
import org.simpleframework.xml.Element
import pl.obsalix.news.backend.api.pojo.news.contentV2.embed.social.SocialTypeV2
import app.embed5.BaseEmbed
import app.social.FacebookData
import app.social.SocialEmbed
import app.social.SocialEmbedData
import app.social.TelegramData
import app.social.UrlSocialData

data class ASocialEmbedV2 constructor(
    @field:Element(name = "type", required = false) @param:Element(name = "type") private val rawType: SocialTypeV2?,
    @field:Element(name = "objectUrl", required = false) @param:Element(name = "objectUrl") private val rawUrl: String?
) : BaseEmbed() {

    @Transient
    @JvmField
    var embed: SocialEmbedData? = null

    override fun processAndValidate(): String? {
        // The objectUrl check runs only when the type check returns null, so only the first
        // message found is returned.
        val errorMessage = j0.w(rawType,"type")
            ?: j0.x(rawUrl,"objectUrl")
        if (errorMessage != null) return errorMessage

        embed = when(rawType!!) {
            SocialTypeV2.TELEGRAM -> {
                val uriParts = Uri.parse(rawUrl!!)
                val uriName = uriParts.pathSegments.getOrNull(0)
                val postId = uriParts.pathSegments.getOrNull(1)
                if (uriName == null || postId == null) null else
                    TelegramData("$uriName/$postId")
            }
            SocialTypeV2.TWITTER -> UrlSocialData(rawUrl!!)
            SocialTypeV2.FACEBOOK -> FacebookData(rawUrl!!,false)
            SocialTypeV2.FACEBOOK_VIDEO -> FacebookData(rawUrl!!,true)
            SocialTypeV2.INSTAGRAM -> UrlSocialData(rawUrl!!)
            SocialTypeV2.TIKTOK -> UrlSocialData(rawUrl!!)
            // Every occurrence of /embed is removed, so .../embed/track/abc becomes .../track/abc.
            SocialTypeV2.SPOTIFY -> UrlSocialData(rawUrl!!.replace("/embed", ""))
            SocialTypeV2.UNKNOWN -> null
        }

        // A null embed is reported as invalid social data.
        return if (embed == null) "Invalid social data"
               else errorMessage
    }

    override fun toEmbed(): Embed = SocialEmbed(rawType!!.toSocialType(), embed!!)
}
