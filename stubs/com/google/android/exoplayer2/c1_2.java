package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's MediaItem as the shrinker renamed it (reached only from TaggedHolder's
 * DRM branch): the local configuration and its DRM configuration.
 */
public final class c1_2 {
    public Local e;

    public static final class Local {
        public w0_2 r;
    }
}
