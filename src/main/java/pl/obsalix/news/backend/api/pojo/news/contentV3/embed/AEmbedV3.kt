package pl.obsalix.news.backend.api.pojo.news.contentV3.embed

import androidx.annotation.Keep
import app.api.Validatable
import app.embed2.Embed

@Keep
open class AEmbedV3 : Validatable {
    // Returns an error message, or null when the embed is valid.
    override fun processAndValidate(): String? {
        return "Processing empty embed ${javaClass.simpleName}"
    }

    open fun toEmbed(baseUrl: String): Embed = Embed()
}
