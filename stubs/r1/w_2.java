// Stand-in for androidx.navigation's NavDestination as the shrinker renamed it (navigation insides).
package r1;

public class w_2 {
}
