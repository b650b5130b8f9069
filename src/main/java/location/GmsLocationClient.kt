/*
 * Serves LocationClient from Play services' fused location provider and settings client. The
 * one-shot queries wrap the provider's Tasks in LocationTask, and the settings check passes the
 * Task's outcome to the given listeners. Updates go through a LocationCallback made for each
 * Kotlin callback and kept in a map shared by all instances, keyed by that callback, so
 * removeLocationUpdates2 must get the same function object that was registered.
 */
package location

import android.content.Context
import android.location.Location
import android.os.Looper
import app.location.LocationRequestHolder
import app.location.LocationSettingsHolder
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationRequest

/** The location operations on Google Play services' fused location provider and settings client. */
class GmsLocationClient(context: Context) : LocationClient {
    private val client = LocationServices.getFusedLocationProviderClient(context)
    private val settingsClient = LocationServices.getSettingsClient(context)

    /**
     * Answers with the provider's last known location; the task's result can be null when the
     * device has no last fix.
     */
    override fun checkMockLocation(settings: LocationSettingsHolder): LocationTask<Location> = LocationTask.of(client.lastLocation)

    override fun requestLocationAvailability(settings: LocationRequestHolder, token: Any?): LocationTask<LocationAvailability> =
        LocationTask.of(client.locationAvailability)

    override fun checkLocationSettings2(
        request: LocationSettingsRequest,
        successListener: (LocationSettingsResponse?) -> Unit,
        failureListener: (Exception) -> Unit
    ) {
        settingsClient.checkLocationSettings(request)
            .addOnSuccessListener { successListener(it) }
            .addOnFailureListener { failureListener(it) }
    }

    override fun requestLocationUpdates2(lr: LocationRequest, callback: (LocationResult?) -> Unit, looper: Looper) {
        val locationCallback = object : LocationCallback() {
            // Each result the provider delivers on the given looper is passed straight to the
            // Kotlin callback.
            override fun onLocationResult(result: LocationResult) = callback(result)
        }
        callbacks[callback] = locationCallback
        client.requestLocationUpdates(lr, locationCallback, looper)
    }

    override fun removeLocationUpdates2(callback: (LocationResult?) -> Unit) {
        // remove gives null for a callback that was never registered or was already removed, and
        // then the provider is not called.
        callbacks.remove(callback)?.let { client.removeLocationUpdates(it) }
    }

    private companion object {
        /** The registered callbacks, so that a later client can remove what an earlier one added. */
        val callbacks = HashMap<Any, LocationCallback>()
    }
}
