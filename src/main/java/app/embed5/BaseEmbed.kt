package app.embed5

import app.api.Validatable
import app.embed2.Embed

/**
 * An embed of the V2 (XML) content: validated first, then turned into its Embed.
 */
open class BaseEmbed : Validatable {
    override fun processAndValidate(): String? = "Processing empty embed ${javaClass.simpleName}"

    open fun toEmbed(): Embed = Embed()
}
