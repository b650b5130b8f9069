package location

import android.content.Context
import android.location.Location
import android.os.Looper
import app.location.LocationRequestHolder
import app.location.LocationSettingsHolder
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStates
import locationapi.LocationRequestWrapper
import locationapi.LocationResultHolder

/**
 * The location operations LocationTracker runs, on the mobile services in use: Play services
 * (LocationClient(context)) or Huawei's (HuaweiLocationClient).
 */
interface LocationClient {
    fun checkMockLocation(settings: LocationSettingsHolder): LocationTask<Location>

    fun requestLocationAvailability(settings: LocationRequestHolder, token: Any?): LocationTask<LocationAvailability>

    fun checkLocationSettings2(
        request: LocationSettingsRequest,
        successListener: (LocationSettingsResponse?) -> Unit,
        failureListener: (Exception) -> Unit
    )

    fun requestLocationUpdates2(lr: LocationRequestWrapper, callback: (LocationResultHolder?) -> Unit, looper: Looper)

    fun removeLocationUpdates2(callback: (LocationResultHolder?) -> Unit)

    companion object {
        operator fun invoke(context: Context): LocationClient = GmsLocationClient(context)
    }
}

/** A pending location answer; listeners get its result or its failure. */
class LocationTask<T>(private val onSuccess: ((T?) -> Unit) -> Unit, private val onFailure: ((Exception) -> Unit) -> Unit) {
    fun addSuccessListener(listener: (T?) -> Unit) = onSuccess(listener)

    fun addFailureListener(listener: (Exception) -> Unit) = onFailure(listener)

    companion object {
        fun <T> of(task: com.google.android.gms.tasks.Task<T>) =
            LocationTask<T>({ listener -> task.addOnSuccessListener { listener(it) } }, { listener -> task.addOnFailureListener { listener(it) } })
    }
}

/** Whether the location this fix came from is set by a mock-location app. */
val Location.isMockSettingsOn: Boolean
    get() = isFromMockProvider

/** Location is there on the device but can't be used yet: the user has to allow it. */
val LocationSettingsStates.isLocationRequired: Boolean
    get() = isLocationPresent && !isLocationUsable
