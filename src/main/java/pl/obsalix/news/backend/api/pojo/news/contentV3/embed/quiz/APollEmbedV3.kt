/*
 * Poll embed read from JSON "params". Validation returns the first message from the checks on
 * params and on its id. toEmbed ignores the base URL and wraps the id in an EmbedItem.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.quiz

import androidx.annotation.Keep
import com.google.common.util.concurrent.j0
import app.embed2.Embed
import com.google.gson.annotations.SerializedName
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import poll.EmbedItem

@Keep
internal data class APollEmbedV3(
    @SerializedName("params") private val rawParams: APollParams? = null,
) : AEmbedV3() {

    /**
     * This force-unwraps both levels, so read it only after processAndValidate has returned null.
     */
    private val pollId get() = rawParams!!.id!!

    override fun processAndValidate(): String? {
        j0.w(rawParams, "params")?.let { return it }

        j0.x(rawParams!!.id, "id")?.let { return it }

        return null
    }

    override fun toEmbed(baseUrl: String): Embed = EmbedItem(pollId)
}
