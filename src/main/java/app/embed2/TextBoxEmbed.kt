/*
 * Embed variant holding the non-null text of a text box.
 */
package app.embed2

data class TextBoxEmbed(
        val text: String
) : Embed()
