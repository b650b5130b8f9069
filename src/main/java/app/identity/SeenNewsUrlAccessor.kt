/*
 * Holds a function reference to DSeenNews's getUrl, for reading seen-news URLs.
 */
package app.identity

import pl.obsalix.news.backend.db.seennews.DSeenNews

object SeenNewsUrlAccessor {
    val urlProperty = DSeenNews::getUrl
}
