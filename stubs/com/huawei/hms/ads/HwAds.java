// Stand-in for Huawei Mobile Services, which can't be had here (no HMS core on this host).
package com.huawei.hms.ads;

import android.content.Context;

public final class HwAds {
    private HwAds() {}

    public static void init(Context context) {}
}
