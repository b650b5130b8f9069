package sd;

/** Stand-in for library insides the shrinker renamed (reached only from DispatchTask kind 5). */
public class f_2 {
    public void d(Object first, Object second) {
    }
}
