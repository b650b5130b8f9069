package weather

import pl.obsalix.news.backend.api.pojo.weather.pollution.ACAQIIndex
import pl.obsalix.news.backend.inmemorydb.weather.CAQILevel

/**
 * The air quality (CAQI) of a place: the level its index's label names.
 */
class AirQualityIndex(index: ACAQIIndex) {

    /** UNKNOWN when the label names no level. */
    val level: CAQILevel = CAQILevel.values().firstOrNull { it.name == index.level } ?: CAQILevel.UNKNOWN
}
