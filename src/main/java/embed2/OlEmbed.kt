/*
 * An Embed that carries a list of item strings, kept in the given order.
 */
package embed2

import app.embed2.Embed

data class OlEmbed(
    val items: List<String>
) : Embed()
