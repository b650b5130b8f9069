/*
 * Holds a function reference to DPoll's getPollId, for reading poll IDs.
 */
package app.identity

import pl.obsalix.news.backend.db.poll.DPoll

object PollIdAccessor {

    val pollIdProperty = DPoll::getPollId
}
