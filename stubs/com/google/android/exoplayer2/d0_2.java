// Stand-in for an ExoPlayer inside renamed by the shrinker: the player internals whose c.e0 is the
// media metadata a listener event carries.
package com.google.android.exoplayer2;

public class d0_2 {
    public final Internal c = new Internal();

    public static class Internal {
        public e1_2 e0;
    }
}
