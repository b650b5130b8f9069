// The query properties of the seen-news entity (DSeenNews), which ObjectBox's generated model gives; that model
// (MyObjectBox and the entity infos) is not set up in this build, so each property is set once it is.
package seennews

import pl.obsalix.news.backend.db.seennews.DSeenNews
import io.objectbox.Property

object SeenNewsFields {
    @JvmStatic
    lateinit var expiresAt: Property<DSeenNews>

    @JvmStatic
    lateinit var url: Property<DSeenNews>
}
