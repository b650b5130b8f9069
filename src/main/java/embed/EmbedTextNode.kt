package embed

/**
 * A V3 content node that renders to a piece of HTML text; containers join their children's text.
 */
interface EmbedTextNode {
    val embedText: String
}
