package location

/**
 * The screen that asked LocationTracker for a location: it asks for the permission and shows the
 * settings dialogs the tracker needs.
 */
interface LocationSettingsListener {
    fun requestLocationPermission()

    /** The location settings can be fixed by the dialog the error holds. */
    fun onLocationError(e: Exception)

    /** The permission was denied. */
    fun onPermissionRequired()

    /** Location is turned off on the device. */
    fun onLocationDisabled()
}
