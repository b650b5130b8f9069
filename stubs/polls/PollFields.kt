// The query properties of the DPoll entity (the fields its queries compare).
package polls

import pl.obsalix.news.backend.db.poll.DPoll
import io.objectbox.Property

object PollFields {
    @JvmField
    val expiresAt = Property(DPoll::class.java, "expireMs")

    @JvmField
    val pollId = Property(DPoll::class.java, "pollId")
}
