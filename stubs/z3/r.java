// Stand-in for Glide's ModelLoader, renamed by the shrinker.
package z3;

public interface r<M, D> {
}
