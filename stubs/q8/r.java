package q8;

/** Stand-in for ExoPlayer media metadata as the shrinker renamed it (reached only from DispatchTask kind 2). */
public class r {
}
