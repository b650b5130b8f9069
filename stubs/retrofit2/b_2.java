package retrofit2;

/** Stand-in for an ExoPlayer analytics event lambda that the shrinker moved under this name (reached only from DispatchTask kind 7). */
public class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
