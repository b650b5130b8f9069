package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Format as the shrinker renamed it (reached only from DispatchTask kind 18). */
public class p0 {
}
