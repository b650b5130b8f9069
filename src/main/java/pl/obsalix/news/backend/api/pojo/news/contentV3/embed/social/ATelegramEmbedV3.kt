/*
 * Maps deserialized params to a Telegram social embed, handing the id straight to TelegramData
 * rather than building a URL.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.social

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.google.common.util.concurrent.j0

import app.embed2.Embed

import app.social.SocialEmbed
import app.social.TelegramData

import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import pl.obsalix.news.backend.pojo.news.embed.social.SocialType

@Keep
data class ATelegramEmbedV3(
    @field:SerializedName("params") private val params: ASocialParams?,
) : AEmbedV3() {

    private fun getId() = params!!.id!!

    /**
     * The id check is evaluated only when the params check returns null, because the elvis
     * operator stops at the first non-null value.
     */
    public override fun processAndValidate(): String? =
        j0.w(params, "params") ?: j0.x(params!!.id, "id")

    override fun toEmbed(baseUrl: String): Embed = SocialEmbed(SocialType.TELEGRAM, TelegramData(getId()))
}
