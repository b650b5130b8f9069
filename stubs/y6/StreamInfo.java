// Stand-in for an ExoPlayer extractor inside renamed by the shrinker: a stream's sample rate and length.
package y6;

public class StreamInfo {
    public int sampleRate;
    public long totalSamples;
}
