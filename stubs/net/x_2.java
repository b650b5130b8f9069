// Stand-in for Glide's MultiModelLoaderFactory, renamed by the shrinker: builds no loader here.
package net;

public class x_2 {
    public <M, D> z3.r<M, D> b(Class<M> model, Class<D> data) { return new z3.r<M, D>() {}; }
}
