/*
 * Wraps a reel list and, during validation, copies into entries only the reels whose own check
 * returns null, logging the reason for the others. Validation itself always returns null, and
 * equals and hashCode use rawReels alone.
 */
package app.reels

import app.api.Validatable
import app.log.Logger
import com.google.common.util.concurrent.j0
import pl.obsalix.news.backend.api.pojo.reels.AReel

data class AReelsResponse(private val rawReels: List<AReel>?) : Validatable {

    @Transient
    lateinit var entries: ArrayList<AReel>

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is AReelsResponse -> false
        rawReels != other.rawReels -> false
        else -> true
    }

    override fun hashCode(): Int {
        return rawReels?.hashCode() ?: 0
    }

    override fun processAndValidate(): String? {
        val list = ArrayList<AReel>()
        rawReels?.forEach {
            it.processAndValidate()?.let { reason -> Logger.log(j0.h(it, "AReel", reason)) } ?: list.add(it)
        }
        entries = list
        return null
    }
}
