package it.sephiroth.android.library.xtooltip;

/* Stand-in for the xtooltip library (not served) as the shrinker renamed it; reached only from
 * TaskRunnable kind 22, which nothing in the app posts: just the members that branch touches. */
public final class b_2 {
    public static final b_2 b = new b_2(2);
    public static final b_2 c = new b_2(10);
    public final int a;

    public b_2(int a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return "ClosePolicy{policy=" + a + "}";
    }
}
