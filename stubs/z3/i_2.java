// Stand-in for Glide's GlideUrl model, renamed by the shrinker.
package z3;

public class i_2 {
}
