// Stand-in for a Google Mobile Ads inside renamed by the shrinker (ads are served by no one here):
// the SDK's service registry (zzc) and its exception reporter (zzh); just the members used.
package com.google.android.gms.ads.internal;

public final class zzt {
    private static final Reporter REPORTER = new Reporter();

    public static zzt zzc() {
        return new zzt();
    }

    public static Reporter zzh() {
        return REPORTER;
    }

    /** Reports an exception; here it goes to logcat. */
    public static final class Reporter {
        public void zzg(Throwable throwable, String where) {
            android.util.Log.w("Ads", where, throwable);
        }
    }
}
