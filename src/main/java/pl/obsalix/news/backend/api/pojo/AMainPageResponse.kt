/*
 * Filters the response's areas down to valid ones and flags the first area for each id. areas is
 * lateinit and assigned only when rawAreas is non-empty, so areaIds throws if it is read before
 * that assignment.
 */
package pl.obsalix.news.backend.api.pojo

import com.google.gson.annotations.SerializedName

import com.google.common.util.concurrent.j0

import app.api.Validatable

import app.log.Logger

import pl.obsalix.news.backend.api.pojo.area.AArea

data class AMainPageResponse (
    @SerializedName("version") private val rawVersion: String? = null,
    @SerializedName("areas") private val rawAreas: List<AArea>? = null,
    @SerializedName("logo") private val rawLogo: AAppLogo? = null
) : Validatable {

    @Transient
    lateinit var areas: ArrayList<AArea>

    val logo get() = rawLogo

    val areaIds get() = areas.map { it.toModel() }

    override fun processAndValidate(): String? {
        if (rawAreas.isNullOrEmpty()) {
            return j0.g("areas")
        }
		areas = rawAreas.filterTo(ArrayList()) {
			val errorMessage = it.processAndValidate()
			if (errorMessage != null) {
				Logger.log(j0.h(it, "Area", errorMessage))
			}
			errorMessage == null
		}

		// Only the first area with each id gets groupResolved set, and later duplicates keep their
		// value. For ids [a, b, a, null] the first a, b and null are flagged.
		val processedIds = mutableListOf<String?>()
		areas.forEach {
			if (it.id !in processedIds) {
				it.groupResolved = true
			}
			processedIds.add(it.id)
		}
        if (areas.isEmpty()) {
            return "Valid field areas cannot be empty"
        }
        return null
    }
}
