package com.google.android.gms.ads.internal;

/** Stand-in for Google Mobile Ads insides the shrinker renamed (reached only from androidx.room.s_2 roles that no app code builds): just the members used; no ads are served here. */
public final class zzt {
    private static final Reporter REPORTER = new Reporter();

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
