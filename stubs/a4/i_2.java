// Stand-in for a Glide model loader renamed by the shrinker, wrapping the URL loader it is given.
package a4;

public class i_2 implements z3.r<Object, java.io.InputStream> {
    public final z3.r<?, java.io.InputStream> urlLoader;
    public final int kind;

    public i_2(z3.r<?, java.io.InputStream> urlLoader, int kind) {
        this.urlLoader = urlLoader;
        this.kind = kind;
    }
}
