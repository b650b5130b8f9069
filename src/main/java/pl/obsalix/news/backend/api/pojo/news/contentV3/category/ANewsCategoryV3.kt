/*
 * Models a news category from JSON; name and url are exposed through non-null assertions, so
 * reading either one throws when the JSON lacked it.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.category

import androidx.annotation.Keep
import app.api.Validatable
import com.google.common.util.concurrent.j0
import com.google.gson.annotations.SerializedName

@Keep
data class ANewsCategoryV3(
    @field:SerializedName("id") private val rawId: String? = null,
    @field:SerializedName("main") val isMain: Boolean = false,
    @field:SerializedName("name") private val rawName: String? = null,
    @field:SerializedName("url") private val rawUrl: String? = null
) : Validatable {
    val name: String
        get() = rawName!!

    val url: String
        get() = rawUrl!!

    /**
     * The elvis chain reports the name result first and checks url only when that result is null.
     */
    override fun processAndValidate(): String? =
        j0.x(rawName, "name") ?: j0.x(rawUrl, "url")
}
