package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads insides the shrinker renamed (reached only from androidx.room.s_2 roles that no app code builds): just the members used; no ads are served here. */
public class aq {
    public final int kind;
    public final byte[] a;
    public final byte[] b;

    public aq(int kind, byte[] a, byte[] b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }
}
