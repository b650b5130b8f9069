// Stand-in for Huawei Mobile Services, which can't be had here (no HMS core on this host).
package com.huawei.hms.location;

public final class LocationSettingsRequest {
}
