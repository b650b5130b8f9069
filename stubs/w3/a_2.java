// Stand-in for Glide's BitmapPool, renamed by the shrinker.
package w3;

public class a_2 {
}
