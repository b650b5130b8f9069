/*
 * Applies a loaded list to a native article, with the mode choosing how. Mode 0 treats the list as
 * poll responses and fills the article's empty poll embeds, while any other mode stores it as the
 * article's recommendations. Every call returns the empty Completable.
 */
package news.service

import app.text.StringUtils
import io.reactivex.internal.operators.completable.CompletableEmpty
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.backend.api.pojo.news.contentV3.AObsalixNativeNewsV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.quiz.APollDataResponse

internal class RecommendedUpdater(val news: AObsalixNativeNewsV3, val mode: Int) : (Any?) -> Any {
    override fun invoke(entries: Any?): Any {
        // A null list fails at this cast, and element types go unchecked here because of erasure.
        val list = entries as List<ANewsEntry>
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                news.replaceEmptyPollEmbeds(entries as List<APollDataResponse>)
            }
            else -> {
                var list2: List<ANewsEntry> = list
                // find returns only the first entry whose url matches, and minus removes only its
                // first occurrence, so a second entry with the same url stays in the list.
                val entry = list2.find {
                    StringUtils.sameUrl(it.getUrl(), news.internalUrl)
                }
                // Drops the article itself from its own recommendations.
                if (entry != null) {
                    list2 = list2 - entry
                }
                news.recommended = list2
            }
        }
        return CompletableEmpty.INSTANCE
    }
}
