// Stand-in for an ExoPlayer analytics inside renamed by the shrinker: the listener calls its merged
// event callback makes (load data, player error, format).
package s6;

import com.google.android.exoplayer2.PlaybackException;

public interface c_2 {
    default void c(Object mediaLoadData) {}

    default void a(PlaybackException error) {}

    default void g(Object format) {}
}
