package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads insides the shrinker renamed (reached only from androidx.room.s_2 roles that no app code builds): just the members used; no ads are served here. */
public interface zzaew extends zzafg {
    void zzh(byte[] target, int offset, int length, boolean allowEndOfInput) throws java.io.IOException;
}
