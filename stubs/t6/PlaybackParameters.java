// Stand-in for an ExoPlayer inside renamed by the shrinker: playback parameters a listener event carries.
package t6;

public class PlaybackParameters {
}
