/*
 * Receives location results from Google Play services and turns each one into a WeatherUpdateEvent
 * that is dispatched through LocationTracker. For each result it logs the last location, marks
 * updates as stopped, sends LOCATION_UPDATED with the location or LOCATION_UPDATE_FAILED with
 * null, and then clears LocationTracker.listener.
 */
package app.location2

import android.location.Location
import app.delegate.MultiDelegate
import app.location.LocationUpdateListener
import app.log.Logger
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import location.LocationEventType
import location.LocationTracker
import location.WeatherUpdateEvent

class LocationUpdatesCallback(private val listener: MultiDelegate) : LocationCallback(), LocationUpdateListener {

    override fun onLocationAvailability(availability: LocationAvailability) {
        super.onLocationAvailability(availability)
        val isAvailable = availability.isLocationAvailable
        val listenerClass = listener.javaClass
    }

    override fun onLocationResult(result: LocationResult) {
        super.onLocationResult(result)
        val updatedLocation: Location? = result.lastLocation
        val locationList = result.locations
        var listenerClass = listener.javaClass
        Logger.tree.debug("New location obtained: lat: ${updatedLocation?.latitude} - lon: ${updatedLocation?.longitude}")

        // Set before dispatch, so any event handler that reads updatesRunning already sees false.
        LocationTracker.updatesRunning = false

        // When there is no last location, a failure event with a null location is sent instead of
        // nothing.
        if (updatedLocation != null) {
            var event = WeatherUpdateEvent(LocationEventType.LOCATION_UPDATED, updatedLocation )
            LocationTracker.dispatchEvent(event)

        } else {
            var event = WeatherUpdateEvent(LocationEventType.LOCATION_UPDATE_FAILED, null)
            LocationTracker.dispatchEvent(event)

        }

        // Cleared after every result, whether the dispatch reported success or failure.
        LocationTracker.listener = null
    }
}
