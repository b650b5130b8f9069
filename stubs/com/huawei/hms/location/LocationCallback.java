// Stand-in for Huawei Location Kit's LocationCallback (no HMS core here: nothing delivers
// locations to it).
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
