package app.embed5

import app.api.Validatable
import app.embed2.Embed

/**
 * An embed of the V2 (XML) content: validated first, then turned into its Embed.
 */
abstract class BaseEmbed : Validatable {
    abstract fun toEmbed(): Embed
}
