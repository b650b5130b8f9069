/*
 * Handles a failed location-settings check. f casts its two arguments to an Int status code and an
 * Exception, so any other types throw ClassCastException, and then branches on the code. For
 * RESOLUTION_REQUIRED it only logs unless shouldRequestPermissions is set. When it is set, it
 * either asks LocationHelper to check providers, if AppPreferences.localizationChecked is true, or
 * forwards the exception to the location listener. SETTINGS_CHANGE_UNAVAILABLE and every other
 * code show a short toast, and f always returns Unit.
 */
package location

import android.app.Activity
import android.widget.Toast
import com.google.android.gms.location.LocationSettingsStatusCodes
import app.log.Logger
import pl.obsalix.news.R
import pl.obsalix.news.backend.AppPreferences
import location.LocationTracker as LocationHelper
import yg.p_2

class LocationSettingsErrorHandler(
    val shouldRequestPermissions: Boolean,
    val activity: Activity
): p_2 {
    override fun f(p1: Any?, p2: Any?): Any? {
        val statusCode = p1 as Int
        val error = p2 as Exception
        val mainContext = activity
        when(statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                if (shouldRequestPermissions) {
                    if (AppPreferences.localizationChecked) {
                        LocationHelper.checkProvidersAndRequest(mainContext)
                    } else {
                        Logger.debug("Location settings are not satisfied, display google location settings dialog")
                        // The listener is nullable, so when none is registered the exception is
                        // dropped and only the debug line above is left.
                        LocationHelper.listener?.onLocationError(error)
                    }
                } else {
                    Logger.debug("Location settings are not satisfied, shouldRequestPermissions = false")
                }
            }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                Logger.debug("Location settings are not satisfied, resolution is unavailable")
                Toast.makeText(mainContext, R.string.noLocalizationDevicesTitle, Toast.LENGTH_SHORT).show()
            }
            else -> {
                Logger.warn("checkLocationSettings error: $error")
                Toast.makeText(mainContext, R.string.localizationCheckSettingsUnknownError, Toast.LENGTH_SHORT).show()
            }
        }
        return Unit
    }
}
