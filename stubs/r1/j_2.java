// Stand-in for androidx.navigation's NavOptions as the shrinker renamed it (navigation insides).
package r1;

public class j_2 {
}
