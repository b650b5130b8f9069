package poll

import app.embed2.Embed

/**
 * One answer of a poll or quiz: its id, its text and the votes it has.
 */
data class PollAnswer(val id: Int, val answer: String, val votes: Int) : Embed()
