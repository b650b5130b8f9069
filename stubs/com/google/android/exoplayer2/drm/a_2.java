package com.google.android.exoplayer2.drm;

/**
 * Stand-in for an ExoPlayer DRM session callback the shrinker renamed (reached only from
 * TaskRunnable kind 25): a(error) reports the outcome.
 */
public class a_2 {
    public Exception error;

    public void a(@androidx.annotation.Nullable Exception error) {
        this.error = error;
    }
}
