/*
 * Plain text Embed variant whose single text value is non-null.
 */
package app.embed2

data class TextEmbed(
        val text: String
) : Embed()
