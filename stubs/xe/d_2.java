package xe;

/** Stand-in for the YouTube player's playback rate as the shrinker renamed it. */
public class d_2 {
}
