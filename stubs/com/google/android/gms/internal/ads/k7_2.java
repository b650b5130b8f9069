package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal the shrinker renamed (reached only from DispatchTask kind 12). */
public class k7_2 {
    public Object c;
}
