/*
 * ObjectBox entity linking a nullable poll identifier to an expireMs value; as a data class,
 * equality compares id, pollId and expireMs together.
 */
package pl.obsalix.news.backend.db.poll

import app.identity.Identifiable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.concurrent.TimeUnit

@Entity
data class DPoll(
    @Id private var id: Long = 0L,

    private var pollId: String? = null,

    private var expireMs: Long = 0L
) : Identifiable {

    companion object {
        /**
         * 180 days converts to 15,552,000,000 milliseconds, beyond Int range, so the value must
         * stay a Long.
         */
        private val POLL_EXPIRATION_DURATION_MS = TimeUnit.MILLISECONDS.convert(180L, TimeUnit.DAYS)

        fun getExpirationDurationMs(): Long {
            return POLL_EXPIRATION_DURATION_MS
        }
    }

    override fun setId(id: Long) {
        this.id = id
    }

    override fun getId(): Long {
        return id
    }

    fun getExpireMs(): Long {
        return expireMs
    }

    fun getPollId(): String? {
        return pollId
    }

    /**
     * expireMs has no setter, so only pollId and id change after creation.
     */
    fun setPollId(pollId: String?) {
        this.pollId = pollId
    }
}
