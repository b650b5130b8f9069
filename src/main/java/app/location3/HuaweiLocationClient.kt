package app.location3

import android.app.Activity
import android.content.Context
import android.os.Looper
import app.callbacks.AvailabilityCallback
import app.callbacks.TaskBinder
import app.delegate.MultiDelegate
import app.location.LocationClient
import app.location.LocationRequestHolder
import app.location.LocationSettingsHolder
import app.location.LocationSettingsListener
import app.location.LocationSettingsRequestHolder
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.SettingsClient
import location.LocationSettingsErrorHandler
import `in`.SwitchingInvoker

/**
 * Location client backed by Huawei Mobile Services, for use in place of the Google Play services
 * client.
 */
class HuaweiLocationClient : LocationClient {
    private val locationClient: FusedLocationProviderClient
    private val settingsClient: SettingsClient

    constructor(context: Context) {
        locationClient = LocationServices.getFusedLocationProviderClient(context)
        settingsClient = LocationServices.getSettingsClient(context)
    }

    /**
     * The Activity overloads of the HMS factories are used here instead of the Context ones.
     */
    constructor(activity: Activity) {
        locationClient = LocationServices.getFusedLocationProviderClient(activity)
        settingsClient = LocationServices.getSettingsClient(activity)
    }

    /**
     * callback.delegate must be an HMS LocationCallback, or the cast throws. Updates are delivered
     * on the given looper.
     */
    override fun requestLocationUpdates2(
        lsh: LocationSettingsListener,
        callback: MultiDelegate,
        looper: Looper,
    ): TaskBinder<Void> =
        TaskBinder(
            locationClient.requestLocationUpdates(
                lsh.getLocationRequest(),
                callback.delegate as LocationCallback,
                looper
            ), 1
        )

    override fun checkLocationSettings(
        locationSettingsRequest: LocationSettingsRequestHolder,
        switchingInvoker: SwitchingInvoker,
        errorHandler: LocationSettingsErrorHandler,
    ) {
        settingsClient
            .checkLocationSettings(locationSettingsRequest.getLocationSettingsRequest())
            .addOnSuccessListener(HmsSuccessListener())
            .addOnFailureListener(HmsFailureListener())
    }


    /**
     * Removal needs the same delegate instance that was registered; a different callback object
     * stops nothing.
     */
    override fun removeLocationUpdates2(callback: MultiDelegate) = TaskBinder(locationClient.removeLocationUpdates(callback.delegate as LocationCallback), 1)

    override fun requestLocationAvailability(
        lsh: LocationRequestHolder,
        callback: AvailabilityCallback,
    ) = TaskBinder(locationClient.lastLocation, 1)
    override fun checkMockLocation(settingsHolder: LocationSettingsHolder) = TaskBinder(locationClient.lastLocation, 1)
    override fun getLastLocation() = TaskBinder(locationClient.lastLocation, 1)
}
