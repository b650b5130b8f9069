package app.newscontent

import app.embed2.Embed
import app.events.ContentItem
import app.speech.TextToSpeechData
import feed.HorizontalBarItem
import feed.NewsHeaderItem

/**
 * Turns a native article into the rows its content list shows: the header, then one row for each
 * embed. contentItems are the finished rows; model is what read-to-me speaks, if anything.
 */
abstract class ArticleViewBase(val engineData: EngineData) {

    lateinit var contentItems: List<ContentItem>

    var model: TextToSpeechData? = null

    abstract fun buildEmbeds(embeds: List<Embed>): MutableList<ContentItem>

    abstract fun buildHeader(): ContentItem

    companion object {
        /**
         * Puts the separator bar right below the article's header (at the top when there is no
         * header).
         */
        @JvmStatic
        fun insertFirstSeparator(items: List<ContentItem>): List<ContentItem> {
            val result = ArrayList(items)
            result.add(items.indexOfFirst { it is NewsHeaderItem } + 1, HorizontalBarItem())
            return result
        }
    }
}
