package locationapi

/** One location update: its locations, the newest last (Play services' LocationResult). */
typealias LocationResultHolder = com.google.android.gms.location.LocationResult
