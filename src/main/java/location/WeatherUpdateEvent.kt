/*
 * Pairs a location event state with an optional device location.
 */
package location

import android.location.Location

data class WeatherUpdateEvent(
    val state: LocationEventType,
    val location: Location?
)
