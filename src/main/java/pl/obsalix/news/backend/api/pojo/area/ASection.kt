/*
 * Validates one section of an area. It needs an ident and a non-empty data list, keeps only the
 * news entries that pass their own validation, and stores them in links.
 */
package pl.obsalix.news.backend.api.pojo.area

import app.api.Validatable
import app.log.Logger
import com.google.common.util.concurrent.j0
import com.google.gson.annotations.SerializedName
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry

class ASection(
        @SerializedName("ident")
        private val rawIdent: String?,

        @SerializedName("data")
        private val rawLinks: List<ANewsEntry>?
): Validatable {

    /**
     * Asserts non-null on read. AArea reads it only from sections whose processAndValidate
     * returned null.
     */
    val ident get () = rawIdent!!

    @Transient lateinit var links: ArrayList<ANewsEntry>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ASection) return false

        if (rawIdent != other.rawIdent) return false
        if (rawLinks != other.rawLinks) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rawIdent?.hashCode() ?: 0
        result = 31 * result + (rawLinks?.hashCode() ?: 0)
        return result
    }

    override fun processAndValidate(): String? {
        // ident
        j0.x(rawIdent, "ident")?.let { return it }

        if (rawLinks.isNullOrEmpty()) return j0.g("data")
        // Invalid entries are logged through their own buildInvalidMsg and dropped, so one bad
        // entry does not fail the section.
        val validNewsEntries = rawLinks.map {
            it.processAndValidate().let { error ->
                if (error != null) Logger.instance.log(it.buildInvalidMsg(error))
                if (error == null) it else null
            }
        }.filterNotNull()
        // links is assigned before the empty check, so even a failing section ends with an
        // initialized, empty list.
        links = ArrayList(validNewsEntries)
        if (links.isEmpty()) return "Valid field data cannot be empty"

        return null
    }

    override fun toString(): String {
        return "ASection(rawIdent=$rawIdent, rawLinks=$rawLinks)"
    }

}
