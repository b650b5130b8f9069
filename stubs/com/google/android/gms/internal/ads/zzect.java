// Stand-in for a renamed inside of the Google Mobile Ads SDK (a load callback that only the SDK's
// own branch of AdSlotListener reaches): it holds the last error it was given.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;

public class zzect {
    public Object lastError;

    public static Object j(LoadAdError error) { return error; }

    public void g(Object error) { lastError = error; }
}
