// The query properties of the poll entity (DPoll), which ObjectBox's generated model gives; that model
// (MyObjectBox and the entity infos) is not set up in this build, so each property is set once it is.
package polls

import pl.obsalix.news.backend.db.poll.DPoll
import io.objectbox.Property

object PollFields {
    @JvmStatic
    lateinit var expiresAt: Property<DPoll>
}
