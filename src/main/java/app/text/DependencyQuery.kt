package app.text

import app.feed.ChannelSortOrder
import io.reactivex.Single
import app.feed.FeedSource
import app.feed.LinkTarget
import pl.obsalix.news.backend.api.converter.factory.ObsalixConverterFactory
import pl.obsalix.news.backend.api.pojo.news.AObsalixNativeNews
import pl.obsalix.news.backend.api.pojo.news.response.ACategoryNewsEntriesListResponse

/**
 * A step keyed by [key] (shrunk, merged by kind), each a Single for flatMap: 2 turns the first page
 * of the category at the url [key] into its channel (FeedSource), 3 reads the XML article of the
 * url [key] and checks it,
 * 5 is WorkManager's query for the prerequisites of the work [key].
 */
class DependencyQuery(@JvmField val key: String, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> {
            val page = value as ACategoryNewsEntriesListResponse
            Single.just(FeedSource(key, page.title, page.layout, listOf(key), null, ChannelSortOrder.CATEGORY,
                LinkTarget(ChannelSortOrder.CATEGORY, null)))
        }
        3 -> Single.fromCallable {
            val article = ObsalixConverterFactory.xmlPersister.read(AObsalixNativeNews::class.java, value as String)
            article.processAndValidate()?.let { throw IllegalStateException("Article $key is not valid: $it") }
            article
        }
        else -> SQL
    }

    companion object {
        const val SQL = "SELECT prerequisite_id FROM dependency WHERE work_spec_id=?"
    }
}
