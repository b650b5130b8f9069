/*
 * Implements the app's LocationClient on Huawei Mobile Services and turns the caller's Kotlin
 * lambdas into HMS callbacks and listeners. Location updates go through a fused provider client
 * and settings checks go through a settings client. Both clients are built from whichever Context
 * or Activity is passed in. Each update lambda is wrapped and kept in a shared map, so
 * removeLocationUpdates2 can hand HMS the same wrapper it registered.
 */
package app.location3

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.location.Location
import location.LocationClient
import location.LocationTask
import locationapi.LocationRequestWrapper
import locationapi.LocationResultHolder
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsRequest
import app.location.LocationRequestHolder
import app.location.LocationSettingsHolder
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.SettingsClient

class HuaweiLocationClient : LocationClient {
    private val locationClient: FusedLocationProviderClient
    private val settingsClient: SettingsClient

    constructor(context: Context) {
        locationClient = LocationServices.getFusedLocationProviderClient(context)
        settingsClient = LocationServices.getSettingsClient(context)
    }

    constructor(activity: Activity) {
        locationClient = LocationServices.getFusedLocationProviderClient(activity)
        settingsClient = LocationServices.getSettingsClient(activity)
    }

    override fun requestLocationUpdates2(lr: LocationRequestWrapper, callback: (LocationResultHolder?) -> Unit, looper: Looper) {
        // Registering the same lambda again replaces its stored wrapper, so only the latest
        // wrapper can be removed later.
        locationClient.requestLocationUpdates(lr, HmsLocationCallback(callback).also { callbacks[callback] = it }, looper)
    }

    override fun checkLocationSettings2(
        request: LocationSettingsRequest,
        successListener: (LocationSettingsResponse?) -> Unit,
        failureListener: (Exception) -> Unit,
    ) {
        // Failures go to failureListener as well as to HmsFailureListener.
        settingsClient
            .checkLocationSettings(com.huawei.hms.location.LocationSettingsRequest())
            .addOnSuccessListener(HmsSuccessListener())
            .addOnFailureListener(HmsFailureListener())
            .addOnFailureListener { failureListener(it) }
    }

    override fun removeLocationUpdates2(callback: (LocationResultHolder?) -> Unit) {
        // Removal needs the callback instance that was registered.
        callbacks.remove(callback)?.let { locationClient.removeLocationUpdates(it) }
    }

    override fun requestLocationAvailability(settings: LocationRequestHolder, token: Any?) =
        LocationTask<LocationAvailability>({ locationClient.locationAvailability }, { })

    /**
     * settings is not used, and the task's first lambda passes the last known HMS location to its
     * listener once that lookup succeeds.
     */
    override fun checkMockLocation(settings: LocationSettingsHolder) =
        LocationTask<Location>({ listener -> locationClient.lastLocation.addOnSuccessListener { listener(it) } }, { })

    private companion object {
        // Lives in the companion object, so every instance in the process shares it. It is keyed
        // by the caller's lambda and is a plain HashMap with no locking.
        val callbacks = HashMap<Any, LocationCallback>()
    }

    /** Hands HMS location results on as Play services' results. */
    private class HmsLocationCallback(val callback: (LocationResultHolder?) -> Unit) : LocationCallback() {
        override fun onLocationResult(result: com.huawei.hms.location.LocationResult) {
            callback(LocationResultHolder.create(result.locations))
        }
    }
}
