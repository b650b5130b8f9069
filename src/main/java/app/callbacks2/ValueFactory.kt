package app.callbacks2

import functions.Action
import pl.obsalix.news.backend.api.pojo.AMainPageResponse
import pl.obsalix.news.backend.api.pojo.channel.AChannelsList
import pl.obsalix.news.backend.api.pojo.menu.AMenu
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.quiz.APollDataResponse
import pl.obsalix.news.backend.api.pojo.news.response.ACategoryNewsEntriesListResponse

/**
 * A value made on demand (shrunk, merged by kind). Kinds 14, 15, 16, 18, 19 and 20 are the
 * response processors of the backend requests (v1/menu, v1/category, v1/app, v1/mainpage,
 * poll/get-question, poll/response): when an answer can't be parsed they give an empty response of that endpoint,
 * whose validation then reports the bad answer. Kinds 7 (the speech engine's error) and 11 (the
 * toolbar logo is set) have nothing more to do.
 */
class ValueFactory(@JvmField val kind: Int) : Action {
    override fun invoke(): Any? = when (kind) {
        14 -> AMenu()
        15 -> ACategoryNewsEntriesListResponse()
        16 -> AChannelsList()
        18 -> AMainPageResponse()
        19, 20 -> APollDataResponse()
        else -> Unit
    }
}
