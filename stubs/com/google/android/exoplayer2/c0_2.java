package com.google.android.exoplayer2;

/** Stand-in for an ExoPlayer listener event the shrinker renamed (reached only from DispatchTask kind 2). */
public class c0_2 {
    public final Object value;

    public c0_2(Object value) {
        this.value = value;
    }
}
