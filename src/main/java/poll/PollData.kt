package poll

import app.embed2.Embed

/**
 * A poll as the article shows it. A quiz poll (obsalixQuiz) is answered through the quiz API under
 * serviceName; any other poll through a GET to its backend URL.
 */
data class PollData(
    val pollId: String,
    val questionId: String,
    val question: String,
    val backend: String,
    val votesCount: Int,
    val answers: List<PollAnswer>,
    val obsalixQuiz: Boolean,
    val serviceName: String
) : Embed()
