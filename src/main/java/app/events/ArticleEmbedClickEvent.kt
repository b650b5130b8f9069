/*
 * Wraps a clicked article embed in an event, passing it and 0 to EventWrapper.
 */
package app.events

import app.embed2.ArticleEmbed
import app.navigation2.EventWrapper

data class ArticleEmbedClickEvent(val embed: ArticleEmbed) :
    EventWrapper(embed, 0)
