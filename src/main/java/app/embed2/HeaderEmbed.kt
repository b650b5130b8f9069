/*
 * Embed variant carrying a header's text, which cannot be null.
 */
package app.embed2

data class HeaderEmbed(
        val text: String
) : Embed()
