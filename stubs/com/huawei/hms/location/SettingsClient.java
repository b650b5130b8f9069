// Stand-in for Huawei Location Kit's settings client (no HMS core on this host): its task never completes.
package com.huawei.hms.location;

import com.huawei.hmf.tasks.Task;

public final class SettingsClient {
    public Task<Object> checkLocationSettings(LocationSettingsRequest request) {
        return new Task<>();
    }
}
