// Stand-in for Huawei Location Kit's fused location client (no HMS core on this host): its tasks
// never complete, so no location comes from it.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

public final class FusedLocationProviderClient {
    public Task<Location> getLastLocation() {
        return new Task<>();
    }

    public Task<Object> getLocationAvailability() {
        return new Task<>();
    }

    public Task<Void> requestLocationUpdates(Object request, LocationCallback callback, Looper looper) {
        return new Task<>();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return new Task<>();
    }
}
