package sd;

/** Stand-in for library insides the shrinker renamed (reached only from DispatchTask kind 5). */
public class b_2 {
    public Object a;
    public Object b;
}
