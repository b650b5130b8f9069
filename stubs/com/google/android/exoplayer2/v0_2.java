// Stand-in for an ExoPlayer inside renamed by the shrinker (a lifecycle-bound holder; c is true while
// its owner is started), reached only from ads.LifecycleEventHandler kind 1.
package com.google.android.exoplayer2;

public class v0_2 {
    public boolean c;
}
