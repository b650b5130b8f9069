/*
 * Embed variant holding quoted text with an optional author.
 */
package app.embed2

data class CitationEmbed(
        val text: String,
        val author: String?
) : Embed()
