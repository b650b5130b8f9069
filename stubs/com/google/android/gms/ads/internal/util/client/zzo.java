// Stand-in for Google Mobile Ads' shrunk client logger (no ads are served here): logs to logcat.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    public static void zzg(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
