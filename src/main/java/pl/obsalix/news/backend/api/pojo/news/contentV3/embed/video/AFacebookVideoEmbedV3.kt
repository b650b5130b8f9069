/*
 * Turns a "params" object carrying a url into a Facebook SocialEmbed, passing that url and true to
 * FacebookData. The url getter asserts that params and url are non-null, so toEmbed depends on
 * validation having passed.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.video

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.common.util.concurrent.j0
import app.embed2.Embed
import app.social.FacebookData
import app.social.SocialEmbed
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.social.ASocialParams
import pl.obsalix.news.backend.pojo.news.embed.social.SocialType

@Keep
data class AFacebookVideoEmbedV3(
    @SerializedName("params")
    private val params: ASocialParams?
) : AEmbedV3() {

    private val url: String
        get() = params!!.url!!

    /**
     * Because of ?:, params!! in the second check is evaluated only when the first j0 call
     * returned null.
     */
    override fun processAndValidate(): String? =
        j0.w(params, "params")
            ?: j0.x(params!!.url, "url")

    override fun toEmbed(baseUrl: String): Embed = SocialEmbed(
        type = SocialType.FACEBOOK,
        data = FacebookData(url, true)
    )
}
