/*
 * Data class holding a QuizEmbed, also passed on to EventWrapper with 0.
 */
package app.events

import app.navigation2.EventWrapper
import app.embed2.QuizEmbed

data class QuizEmbedClickEvent(val embed: QuizEmbed) : EventWrapper(embed, 0)
