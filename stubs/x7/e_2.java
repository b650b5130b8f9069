package x7;

/** Stand-in for an ExoPlayer track-output holder the shrinker renamed (reached only from DispatchTask kind 21). */
public class e_2 {
}
