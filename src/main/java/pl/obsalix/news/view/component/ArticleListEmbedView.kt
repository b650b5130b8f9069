/*
 * Shows a list of embedded articles. bind keeps only the ArticleEmbed entries and puts the first
 * into the fixed firstArticle view. It creates a new ArticleEmbedView for each further entry in
 * the articles row and passes the same listener to all of them.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.R
import app.viewbinding.ListItemBinding
import app.embed2.ArticleEmbed
import app.embed2.ArticleListEmbed
import app.navigation2.NewsEventListener

class ArticleListEmbedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    // Inflates the layout and binds its views, failing on the first missing one.
    val binding: ListItemBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.article_list_embed_view, this, false)
        addView(view)
        var id = R.id.articles
        val articles = b_2.e(view, R.id.articles) as LinearLayout?
        if (articles != null) {
            id = R.id.firstArticle
            val firstArticle = b_2.e(view, R.id.firstArticle) as ArticleEmbedView?
            if (firstArticle != null) {
                val root = view as ConstraintLayout
                return@run ListItemBinding(root, articles, firstArticle, 1)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Shows the list's articles: the first in firstArticle, each further one as an article view
     * added to the articles row. Their clicks go to listener.
     */
    fun bind(data: ArticleListEmbed, listener: NewsEventListener?) {
        // Entries of other types are dropped, so they are not shown and do not count towards the
        // first-article slot.
        val articles = data.articles.filterIsInstance<ArticleEmbed>()
        val row = binding.content as LinearLayout
        // Clearing the row first keeps rebinding from piling up views from the previous list.
        // Example: binding 3 articles fills firstArticle and adds 2 views; binding 1 article
        // afterwards leaves the row empty.
        row.removeAllViews()
        (binding.icon as ArticleEmbedView).visibility = if (articles.isEmpty()) View.GONE else View.VISIBLE
        articles.firstOrNull()?.let { (binding.icon as ArticleEmbedView).bind(it, listener) }
        for (article in articles.drop(1)) {
            row.addView(ArticleEmbedView(context, null).apply { bind(article, listener) })
        }
    }
}
