package com.google.android.gms.ads.nonagon.signalgeneration;

/**
 * Stand-in for a Google Mobile Ads signal-generation state the shrinker renamed (reached only from
 * TaskRunnable kind 2): its two flags.
 */
public class l {
    public boolean r;
    public boolean e;
}
