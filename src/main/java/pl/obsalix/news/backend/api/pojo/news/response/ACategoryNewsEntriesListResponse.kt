/*
 * Category news response that Gson fills, after which processAndValidate derives the transient
 * entries, title and layout from the raw fields. getItems returns those entries, so it needs
 * validation to have run first. Failing entries are logged and skipped, and only the layout check
 * can make the whole response invalid.
 */
package pl.obsalix.news.backend.api.pojo.news.response

import com.google.common.util.concurrent.j0
import app.model.ItemsProvider
import com.google.gson.annotations.SerializedName
import app.log.Logger
import pl.obsalix.news.backend.api.pojo.channel.ALayout
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import app.api.Validatable

data class ACategoryNewsEntriesListResponse(
    @SerializedName("data")
    private val rawLinks: List<ANewsEntry>? = null,
    @SerializedName("title")
    private val rawTitle: String? = null,
    @SerializedName("layout")
    private val rawLayout: ALayout? = null
) : Validatable,
    ItemsProvider {

    @Transient
    lateinit var entries: List<ANewsEntry>
    @Transient
    lateinit var title: String
    @Transient
    lateinit var layout: ALayout

    override fun getItems(): List<*> = entries

    override fun processAndValidate(): String? {
        // This runs before the layout check, so entries and title are set even when the call
        // returns an error.
        entries = rawLinks?.filter { entry ->
            val errorMsg = entry.processAndValidate()
            if (errorMsg != null) {
                Logger.error(entry.buildInvalidMsg(errorMsg))
            }
            errorMsg == null
        }.orEmpty()
        title = rawTitle.orEmpty()

        // The layout is required and must be valid itself
        val layoutError = j0.w(rawLayout, "layout")
            ?: rawLayout!!.processAndValidate()?.let { j0.h(rawLayout, "Layout", it) }
        // On a layout error, layout stays uninitialized and reading it throws.
        if (layoutError == null) {
            layout = rawLayout!!
        }
        return layoutError
    }
}
