/*
 * ObjectBox entity pairing a nullable notification hash with an expireMs value. expireMs is a
 * read-only val that defaults to 0, so it is fixed when the object is built.
 */
package pl.obsalix.news.backend.db.notification

import app.identity.Identifiable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.concurrent.TimeUnit

@Entity
class DNotification(
    @Id private var id: Long = 0L,

    private var hash: String? = null,

    private val expireMs: Long = 0L
) : Identifiable {
    companion object {
        /**
         * Seven days converts to 604,800,000 milliseconds, computed once when the companion loads.
         */
        private val NOTIFICATION_EXPIRATION_DURATION_MS = TimeUnit.MILLISECONDS.convert(7L,
            TimeUnit.DAYS
        )
        fun getExpirationDurationMs(): Long {
            return NOTIFICATION_EXPIRATION_DURATION_MS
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

    fun getHash(): String? {
        return hash
    }

    /**
     * The hash may be replaced after construction, unlike expireMs.
     */
    fun setHash(hash: String?) {
        this.hash = hash
    }
}
