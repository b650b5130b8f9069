package y6;

/** Stand-in for ExoPlayer's SeekMap as the shrinker renamed it (reached only from DispatchTask kind 19). */
public interface q_2 {
    long h();

    boolean d();
}
