/*
 * Gson-mapped breaking-news block whose validation result is exactly what j0.w returns for the
 * news entry under the name news.
 */
package pl.obsalix.news.backend.api.pojo.news.oftheday

import com.google.common.util.concurrent.j0
import com.google.gson.annotations.SerializedName
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import app.api.Validatable

data class ABreakingNews(
    @SerializedName("news")
    private val rawNews: ANewsEntry?,
    @SerializedName("blockColor")
    private val rawBlockColor: String?
) : Validatable {

    override fun processAndValidate() =
        j0.w(rawNews, "news")
}
