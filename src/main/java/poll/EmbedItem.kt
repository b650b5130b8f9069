package poll

import app.embed2.Embed

/**
 * Stands for a poll of the V3 content until its data is loaded by quizId and put in its place.
 */
data class EmbedItem(val quizId: String) : Embed()
