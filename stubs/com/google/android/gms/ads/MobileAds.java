// Stand-in for Google Mobile Ads: no ad server is reachable here, so no ad is ever loaded; every
// load reports "no fill" to its listener.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {}

    public static void openDebugMenu(Context context, String adUnitId) {}
}
