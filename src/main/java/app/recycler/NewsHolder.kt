package app.recycler

import pl.obsalix.news.backend.api.pojo.news.ANewsEntry

/** A list row holding the news bound to it, null before binding (ViewClickDispatcher id 6). */
interface NewsHolder {
    val news: ANewsEntry?
}
