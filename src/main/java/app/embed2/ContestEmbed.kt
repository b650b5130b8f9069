/*
 * Embed variant that carries only the URL of a contest.
 */
package app.embed2

data class ContestEmbed(
    val url: String
) : Embed()
