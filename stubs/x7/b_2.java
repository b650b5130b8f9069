package x7;

/** Stand-in for an ExoPlayer manifest the shrinker renamed (reached only from DispatchTask kind 21): e is its period count. */
public class b_2 {
    public int e;
}
