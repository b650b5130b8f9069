// The query properties of the DSeenNews entity (the fields its queries compare).
package seennews

import pl.obsalix.news.backend.db.seennews.DSeenNews
import io.objectbox.Property

object SeenNewsFields {
    @JvmField
    val expiresAt = Property(DSeenNews::class.java, "expireMs")

    @JvmField
    val url = Property(DSeenNews::class.java, "url")
}
