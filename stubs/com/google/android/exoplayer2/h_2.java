package com.google.android.exoplayer2;

import java.util.UUID;

/** Stand-in for ExoPlayer's C constants as the shrinker renamed them: a is the nil UUID. */
public final class h_2 {
    public static final UUID a = new UUID(0L, 0L);
}
