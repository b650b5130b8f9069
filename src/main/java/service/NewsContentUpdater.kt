package service

import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.backend.api.pojo.news.contentV3.AObsalixNativeNewsV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.quiz.APollDataResponse

/**
 * Completes an article with what was loaded beside it, by kind: 0 fills its poll embeds from the
 * polls' answers (those without data drop out), 1 sets the news of its main category as its
 * recommended news.
 */
@Suppress("UNCHECKED_CAST")
internal class NewsContentUpdater(private val news: AObsalixNativeNewsV3, private val kind: Int) : app.functions.Callback2 {
    override fun invoke(value: Any?): Any? {
        if (kind == 0) {
            news.replaceEmptyPollEmbeds(value as List<APollDataResponse>)
        } else {
            news.recommended = value as List<ANewsEntry>
        }
        return Unit
    }
}
