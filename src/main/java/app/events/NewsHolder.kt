package app.events

import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.news.view.component.content.NewsView

/** A page of the article pager (NewsAdapter): its news view and the id of the news it shows. */
class NewsHolder(val view: NewsView) : RecyclerView.ViewHolder(view) {
    var newsId: String? = null
}
