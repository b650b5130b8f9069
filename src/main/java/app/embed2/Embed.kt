package app.embed2

/**
 * An article content element as the views show it, built from the backend's embeds (toEmbed).
 */
open class Embed
