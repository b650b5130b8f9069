// Stand-in for Play services' location entry point (Play services is not on this host): the fused
// location provider and the settings client it gives answer from the device's own location service
// (android.location.LocationManager). The build leaves the play-services-location AAR's copies of
// LocationServices, FusedLocationProviderClient and SettingsClient out (scripts/prepare.py).
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
