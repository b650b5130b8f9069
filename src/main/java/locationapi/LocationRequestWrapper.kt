package locationapi

/** The location request the tracker asks updates with (Play services' LocationRequest). */
typealias LocationRequestWrapper = com.google.android.gms.location.LocationRequest
