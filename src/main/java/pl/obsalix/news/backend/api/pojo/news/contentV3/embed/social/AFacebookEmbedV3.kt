/*
 * Maps deserialized params to a Facebook social embed, and processAndValidate checks the same
 * params and url that toEmbed later dereferences with !!.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.social

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.google.common.util.concurrent.j0

import app.embed2.Embed

import app.social.FacebookData
import app.social.SocialEmbed

import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import pl.obsalix.news.backend.pojo.news.embed.social.SocialType

@Keep
data class AFacebookEmbedV3(
    @field:SerializedName("params") private val params: ASocialParams?,
) : AEmbedV3() {

    private fun getUrl() = params!!.url!!

    /**
     * The elvis chain returns the first non-null result, so the url check runs only when the
     * params check yields null.
     */
    public override fun processAndValidate(): String? =
        j0.w(params, "params") ?: j0.x(params!!.url, "url")

    override fun toEmbed(baseUrl: String): Embed = SocialEmbed(SocialType.FACEBOOK, FacebookData(getUrl(), false))
}
