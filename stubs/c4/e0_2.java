// Stand-in for Glide's VideoDecoder.MediaInitializer, renamed by the shrinker: points a retriever or
// an extractor at the video source.
package c4;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

public interface e0_2<T> {
    void i(MediaMetadataRetriever retriever, Object source);

    void e(MediaExtractor extractor, Object source);
}
