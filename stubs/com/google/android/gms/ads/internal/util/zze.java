// Stand-in for a Google Mobile Ads inside renamed by the shrinker (ads are served by no one here); the ads SDK's log.
package com.google.android.gms.ads.internal.util;

public final class zze {
    public static void zza(String message) {
        android.util.Log.d("Ads", message);
    }
}
