/*
 * Wraps a label value read from JSON that may lack the field; validation passes the raw value and
 * the field name to j0.x.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3

import androidx.annotation.Keep
import app.api.Validatable
import com.google.common.util.concurrent.j0
import com.google.gson.annotations.SerializedName

@Keep
data class ANewsLabelV3(
    @field:SerializedName("value")
    private val rawValue: String?
) : Validatable {
    /**
     * Throws NullPointerException when the JSON had no value.
     */
    val value: String
        get() = rawValue!!

    override fun processAndValidate(): String? =
        j0.x(rawValue, "value")

    companion object
}
