/*
 * Turns each HMS location result into a LocationTracker event: a result with a location dispatches
 * LOCATION_UPDATED carrying it, and any other result dispatches LOCATION_UPDATE_FAILED. After
 * either event, the tracker's running flag and listener are left cleared.
 */
package hmshandler

import android.location.Location
import app.delegate.MultiDelegate
import app.location.LocationUpdateListener
import app.log.Logger
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult
import location.LocationEventType
import location.LocationTracker
import location.WeatherUpdateEvent

/**
 * The HMS location callback of a MultiDelegate location request (kind 26): reports each result to
 * LocationTracker as app.location2.LocationUpdatesCallback does for GMS.
 */
class HmsHandler(private val listener: MultiDelegate) : LocationCallback(), LocationUpdateListener {

    override fun onLocationResult(result: LocationResult?) {
        // A null result and a result without a last location both end in the failure branch below.
        val updatedLocation: Location? = result?.lastLocation
        Logger.tree.debug("New location obtained: lat: ${updatedLocation?.latitude} - lon: ${updatedLocation?.longitude}")
        // Cleared on every result, a null one included, before either event is dispatched.
        LocationTracker.updatesRunning = false
        if (updatedLocation != null) {
            LocationTracker.dispatchEvent(WeatherUpdateEvent(LocationEventType.LOCATION_UPDATED, updatedLocation))
        } else {
            LocationTracker.dispatchEvent(WeatherUpdateEvent(LocationEventType.LOCATION_UPDATE_FAILED, null))
        }
        LocationTracker.listener = null
    }
}
