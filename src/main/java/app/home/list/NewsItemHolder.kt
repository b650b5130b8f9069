package app.home.list

import pl.obsalix.news.backend.api.pojo.news.ANewsEntry

/** A list row that opens its news when clicked (ViewClickDispatcher id 3). */
interface NewsItemHolder {
    val onNewsClick: (ANewsEntry) -> Unit
}
