package xe;

/** Stand-in for the YouTube player's playback quality as the shrinker renamed it. */
public class c_2 {
}
