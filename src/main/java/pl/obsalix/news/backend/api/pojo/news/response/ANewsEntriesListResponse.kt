/*
 * List response whose validation keeps only the entries that pass their own check, logs each
 * rejected one, and never reports an error itself.
 */
package pl.obsalix.news.backend.api.pojo.news.response

import app.model.ItemsProvider
import com.google.gson.annotations.SerializedName
import app.log.Logger
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import app.api.Validatable

data class ANewsEntriesListResponse(
    @SerializedName("data")
    private val rawLinks: List<ANewsEntry>? = null
) : Validatable,
    ItemsProvider {

    @Transient
    lateinit var entries: List<ANewsEntry>

    override fun getItems(): List<*> = entries

    override fun processAndValidate(): String? {
        val validEntries = arrayListOf<ANewsEntry>()
        rawLinks?.forEach {
            when (val errorMsg = it.processAndValidate()) {
                null -> validEntries.add(it)
                else -> Logger.error(it.buildInvalidMsg(errorMsg))
            }
        }

        entries = validEntries
        // Always valid: three entries with one failing yield two entries and one logged error, and
        // a missing list yields none.
        return null
    }
}
