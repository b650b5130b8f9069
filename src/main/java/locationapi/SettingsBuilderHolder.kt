package locationapi

/** Builds the request the location settings are checked with (Play services' LocationSettingsRequest.Builder). */
typealias SettingsBuilderHolder = com.google.android.gms.location.LocationSettingsRequest.Builder
