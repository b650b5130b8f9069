package app.news.model

import app.embed2.Embed
import app.model.HasDesktopLink
import pl.obsalix.news.backend.api.pojo.news.NewsContentType

/**
 * Class representing native obsalix news.
 */
data class NativeNews(
    val title: String,
    val lead: String?,
    val label: NewsLabel?,
    override val linkDesktop: String,
    val contentType: NewsContentType,
    val dateLabel: String,
    val dateUpdateLabel: String?,
    val source: NewsSource?,
    val authors: List<NewsAuthor>,
    val rawCategory: NewsCategory?,
    val embeds: List<Embed>,
    val recommended: List<Any>,
) : HasDesktopLink {
    /**
     * Labels the output ObsalixNativeNews rather than NativeNews and lists every field in
     * declaration order. Nested values print through their own toString overrides.
     */
    override fun toString(): String {
        return "ObsalixNativeNews(" +
            "title=$title, " +
            "lead=$lead, " +
            "label=$label, " +
            "linkDesktop=${linkDesktop}, " +
            "contentType=${contentType}, " +
            "dateLabel=$dateLabel, " +
            "dateUpdateLabel=$dateUpdateLabel, " +
            "source=$source, " +
            "authors=$authors, " +
            "rawCategory=${rawCategory}, " +
            "embeds=$embeds, " +
            "recommended=$recommended" +
            ")"
    }
}
