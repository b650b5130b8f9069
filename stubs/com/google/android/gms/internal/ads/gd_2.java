package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads audio-track releaser the shrinker renamed (reached only from DispatchTask kind 8). */
public class gd_2 {
    public void b() {
    }
}
