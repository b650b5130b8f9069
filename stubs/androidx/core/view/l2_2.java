// Stand-in for androidx.core's shrunk WindowInsetsCompat (library insides reached from the
// merged insets listeners): the system window insets as left b, top d, right c, bottom a.
package androidx.core.view;

public class l2_2 {
    public final Impl a = new Impl();
    private final int left, top, right, bottom;

    public l2_2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int a() { return bottom; }

    public int b() { return left; }

    public int c() { return right; }

    public int d() { return top; }

    public l2_2 f(int left, int top, int right, int bottom) { return new l2_2(left, top, right, bottom); }

    public static class Impl {
        public boolean q() { return false; }
    }
}
