// Stand-in for Glide's ModelLoaderFactory, renamed by the shrinker.
package net;

public interface s_2<M, D> {
    z3.r<M, D> m(x_2 factory);
}
