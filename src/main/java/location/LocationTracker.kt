/*
 * Runs one location fetch at a time. It builds a GMS or HMS location client based on
 * PushTokens.currentImplementation and reports progress as WeatherUpdateEvent values to registered
 * listeners. The usual path is requestLastOrCurrentLocation, then an optional mock-location check,
 * then requestCurrentLocation's availability check, then startLocationUpdates. The
 * permission-result, settings-result, settings-check and provider-check methods enter that path at
 * later points. All paths share the updatesRunning flag and lastEvent. stopLocationUpdates must be
 * called to unregister the callback, cancel any pending availability request, reset the flag and
 * drop the settings listener.
 */
package location

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.f_2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.CancellationTokenSource
import app.location3.HuaweiLocationClient
import java.util.concurrent.TimeUnit
import app.location.LocationRequestHolder
import locationapi.LocationRequestWrapper
import locationapi.LocationResultHolder
import app.location.LocationSettingsHolder
import locationapi.SettingsBuilderHolder
import app.log.Logger
import pl.obsalix.news.backend.AppPreferences
import app.support.MobileServices
import app.support.PushTokens
import app.callbacks.CancellationHolder

object LocationTracker {

    /**
     * Single callback for permission and settings prompts. It is replaced on every
     * requestLastOrCurrentLocation call and set to null by stopLocationUpdates.
     */
    var listener: LocationSettingsListener? = null
    /**
     * Created by requestCurrentLocation. When updates stop, its value is cast to
     * CancellationTokenSource on GMS or passed to CancellationHolder.cancelSource on HMS.
     */
    private var cancellationSource: CancellationHolder? = null

    /**
     * Guard shared by all request paths. While it is true, new requests replay lastEvent and
     * startLocationUpdates does nothing. It is reset only by a denied permission, by an available
     * location in requestCurrentLocation, or by stopLocationUpdates.
     */
    var updatesRunning = false
    /**
     * Built on first use and shared by the settings check and the update request, so both use the
     * same request object.
     */
    private val locationRequestLazy = lazy { LocationRequestWrapper() }

    /**
     * Broadcast targets, separate from listener, which only receives prompts. addListener keeps
     * this list free of duplicates.
     */
    private val listeners: ArrayList<LocationListener> = ArrayList()
    /**
     * Starts as WEATHER_UPDATED with no location. It is replayed to requests that arrive while one
     * is running, and stopLocationUpdates reads it to detect an unfinished fetch.
     */
    var lastEvent = WeatherUpdateEvent(LocationEventType.WEATHER_UPDATED, null)
    /**
     * Kept as one stored instance so that removeLocationUpdates2 receives the same object that
     * requestLocationUpdates2 registered.
     */
    private val locationCallback: (LocationResultHolder?) -> Unit = { handleLocationResult(it) }

    //region requestings

    fun handlePermissionResult(fragment: FragmentActivity, result: Boolean) {
        // A grant goes straight to the settings check with prompting allowed. A denial turns off
        // the weather-location preference and clears the running flag before asking the listener
        // again.
        if (result) {
            Logger.tree.debug("Location permissions are granted")
            checkSettingsAndRequest(true, fragment)
        } else {
            AppPreferences.isLocalizationForWeatherEnabled = false
            updatesRunning = false
            Logger.tree.debug("Location permissions denied by user.")
            listener?.onPermissionRequired()
        }
    }

    fun handleSettingsResult(fragment: FragmentActivity, result: ActivityResult) {
        // If the user accepts, updates start directly. Otherwise localizationChecked is set and
        // the code falls back to checking the GPS and network providers.
        if (result.resultCode == Activity.RESULT_OK) {
            AppPreferences.localizationChecked = false
            startLocationUpdates(fragment)
        } else {
            AppPreferences.localizationChecked = true
            checkProvidersAndRequest(fragment)
        }
    }

    fun requestLastOrCurrentLocation(fragment: FragmentActivity,
                                     listener: LocationSettingsListener,
                                     shouldRequestCurrentLocation: Boolean = false,
                                     shouldRequestPermissions: Boolean = true) {

        // Stored before the running check, so even an ignored request redirects later prompts to
        // this listener.
        this.listener = listener

        if (this.updatesRunning) {
            dispatchEvent(lastEvent)
            Logger.tree.debug("Previous location request is not finished yet, ignore new request.")
            return
        }

        Logger.tree.debug("Check location permissions...")

        // When f_2.l(fragment) is false the call ends here, either prompting through the listener
        // or only logging.
        if (!f_2.l(fragment)) {
            if (shouldRequestPermissions) {
                listener.requestLocationPermission()
            }
            else {
                Logger.tree.debug("Location permissions are not granted, shouldRequestPermissions = false")
            }
            return
        }

        if (shouldRequestCurrentLocation) {
            requestCurrentLocation(fragment, shouldRequestPermissions)
            return
        }

        Logger.tree.debug("requestLastLocation")
        if (f_2.l(fragment)) {
            // Fifteen minutes converts to 900,000 ms.
            val locationSettings = LocationSettingsHolder().apply { value = TimeUnit.MINUTES.toMillis(15) }
            // Set before the asynchronous check so that overlapping calls replay lastEvent instead
            // of starting a second check.
            this.updatesRunning = true

            val task = when (PushTokens.currentImplementation) {
                MobileServices.GMS -> LocationClient(fragment)
                MobileServices.HMS -> HuaweiLocationClient(fragment)
            }
                .checkMockLocation(locationSettings)
            task.addSuccessListener {
                // A mock location setting ends the request with MOCK_GPS_ENABLED. Otherwise the
                // current location is requested.
                if (it?.isMockSettingsOn == true) {
                    dispatchEvent(WeatherUpdateEvent(LocationEventType.MOCK_GPS_ENABLED, null))
                    stopLocationUpdates(fragment)
                } else {
                    requestCurrentLocation(fragment, shouldRequestPermissions)
                }
            }
            // A failed mock check does not stop the flow. It continues exactly as if no mock
            // setting had been found.
            task.addFailureListener {
                requestCurrentLocation(fragment, shouldRequestPermissions)
            }

        } else {
            if (shouldRequestPermissions) {
                listener.requestLocationPermission()
            }
        }
    }

    fun requestCurrentLocation(fragment: FragmentActivity, shouldRequestPermissions: Boolean) {
        Logger.tree.debug("requestCurrentLocation")

        if (f_2.l(fragment)) {
            val settings = LocationRequestHolder().apply { value = TimeUnit.MINUTES.toMillis(15) }

            this.cancellationSource = CancellationHolder()
            // Marked running during the availability check. On success the flag is cleared at
            // once, because startLocationUpdates refuses to start while it is true.
            this.updatesRunning = true

            val task = when (PushTokens.currentImplementation) {
                MobileServices.GMS -> LocationClient(fragment)
                MobileServices.HMS -> HuaweiLocationClient(fragment)
            }
                .requestLocationAvailability(settings, cancellationSource?.awaitable?.value)
            task.addSuccessListener {
                if (it?.isLocationAvailable == true) {
                    this.updatesRunning = false
                    startLocationUpdates(fragment)
                } else {
                    dispatchEvent(WeatherUpdateEvent(LocationEventType.LOCATION_DISABLED, null))
                    stopLocationUpdates(fragment)
                }
            }
            // A failed availability request is reported the same way as unavailable location, and
            // the request is stopped.
            task.addFailureListener {
                dispatchEvent(WeatherUpdateEvent(LocationEventType.LOCATION_DISABLED, null))
                stopLocationUpdates(fragment)
            }
        } else {
            if (shouldRequestPermissions) {
                listener?.requestLocationPermission()
            }
        }
    }

    private fun checkSettingsAndRequest(shouldRequestPermissions: Boolean, activity: Activity) {
        Logger.tree.debug("Check location settings and request updates...")
        if (f_2.l(activity)) {
            when (PushTokens.currentImplementation) {
                MobileServices.GMS -> LocationClient(activity)
                MobileServices.HMS -> HuaweiLocationClient(activity)
            }
            .checkLocationSettings2(
                SettingsBuilderHolder()
                    .addAllLocationRequests(listOf(locationRequestLazy.value))
                    .build(),
                successListener = {
                    when {
                        // The conditions are checked in order, so isLocationRequired wins: a state
                        // where both flags are true asks for permission instead of starting
                        // updates.
                        it?.locationSettingsStates?.isLocationRequired == true -> LocationTracker.listener?.requestLocationPermission()
                        it?.locationSettingsStates?.isLocationUsable == true -> startLocationUpdates(activity)
                        else -> {
                            Logger.tree.debug("Location settings are not satisfied.")
                            LocationTracker.listener?.requestLocationPermission()
                        }
                    }
                },
                failureListener = {
                    Logger.tree.debug("Location settings are not satisfied, display location settings dialog")
                    when (PushTokens.currentImplementation) {
                        // On HMS, every failure is reported as disabled location, whatever the
                        // exception.
                        MobileServices.HMS -> LocationTracker.listener?.onLocationDisabled()
                        MobileServices.GMS -> {
                            // ResolvableApiException is an ApiException. With
                            // shouldRequestPermissions false, a resolvable error falls through to
                            // the provider check. Exceptions of other types get no handling at
                            // all.
                            if (it is ResolvableApiException && shouldRequestPermissions) {
                                LocationTracker.listener?.onLocationError(it)
                            } else if (it is ApiException) {
                                Logger.tree.error(it.message)
                                checkProvidersAndRequest(activity)
                            }
                        }
                    }
                })
        } else {
            if (shouldRequestPermissions) {
                listener?.requestLocationPermission()
            }
        }
    }

    fun checkProvidersAndRequest(activity: Activity) {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // One enabled provider is enough. Disabled location is reported only when both GPS and
        // network are off.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Logger.tree.debug("Location is turned off, display location settings dialog")
            listener?.onLocationDisabled()
        } else {
            Logger.tree.debug("Request location updates using only Gps/network provider, without google location accuracy")
            startLocationUpdates(activity)
        }
    }

    //endregion

    //region updates

    private fun startLocationUpdates(fragment: Activity) {
        // Does nothing while a request is running, which also prevents locationCallback from being
        // registered twice.
        if (f_2.l(fragment) && !this.updatesRunning) {
            Logger.tree.debug("Start location updates")
            this.updatesRunning = true

            // Dispatched before registering, so stopLocationUpdates can recognise a fetch that
            // never delivered a location.
            dispatchEvent(WeatherUpdateEvent(LocationEventType.FETCHING_LOCATION, null))

            when (PushTokens.currentImplementation) {
                MobileServices.GMS -> LocationClient(fragment)
                MobileServices.HMS -> HuaweiLocationClient(fragment)
            }
                .requestLocationUpdates2(
                    lr = this.locationRequestLazy.value,
                    callback = locationCallback,
                    looper = Looper.getMainLooper())
        }
    }

    fun stopLocationUpdates(fragment: FragmentActivity) {
        // Cleanup runs only for an active request, but the listener is cleared in every case.
        if (this.updatesRunning) {
            Logger.tree.debug("Stop location updates")

            when (PushTokens.currentImplementation) {
                MobileServices.GMS -> LocationClient(fragment)
                MobileServices.HMS -> HuaweiLocationClient(fragment)
            }.removeLocationUpdates2(locationCallback)

            cancellationSource?.let {
                when (PushTokens.currentImplementation) {
                    MobileServices.GMS -> (it.value as CancellationTokenSource).cancel()
                    MobileServices.HMS -> CancellationHolder.cancelSource(it)
                }
            }

            // If no later event replaced FETCHING_LOCATION, listeners are told the fetch failed.
            if (this.lastEvent.state == LocationEventType.FETCHING_LOCATION) {
                dispatchEvent(WeatherUpdateEvent(LocationEventType.LOCATION_UPDATE_FAILED, null))
            }

            this.updatesRunning = false
        }
        this.listener = null
    }

    //endregion

    //region callback

    private fun handleLocationResult(result: LocationResultHolder?) {
        // Results without a last location are ignored, and updates keep running until
        // stopLocationUpdates is called.
        val location = result?.getLastLocation() ?: return
        dispatchEvent(WeatherUpdateEvent(LocationEventType.LOCATION_DETECTED, location))
    }

    fun dispatchEvent(event: WeatherUpdateEvent) {
        // Stored before notifying, so the replay in requestLastOrCurrentLocation and the check in
        // stopLocationUpdates both see this event.
        this.lastEvent = event
        for (notify in listeners) {
            notify.onLocationStateChanged(event)
        }
    }

    //endregion

    fun addListener(listener: LocationListener) {
        // contains uses equals, so a listener equal to one already registered is not added again.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: LocationListener) {
        // Removing a listener that is not registered does nothing.
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }
}
