// Stand-in for an ExoPlayer extractor inside renamed by the shrinker: converts a time to a sample index.
package y6;

public interface LocationSettingsListener {
    long timeUsToSampleIndex(long timeUs);
}
