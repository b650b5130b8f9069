// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer, renamed by the shrinker and
// reached only from the privacy-sandbox adapter (androidx.privacysandbox...internal.a_2/b_2): a holds
// the tag, b the future, c the cancellation future, d whether it was cancelled.
package androidx.concurrent.futures;

public class i_2 {
    public Object a;
    public Completion b;
    public Object c;
    public boolean d;
    public Object result;
    public Throwable error;

    public boolean a(Object value) { result = value; return true; }

    public boolean b(Throwable t) { error = t; return true; }

    public static class Completion {
        public java.util.concurrent.Future<?> e;
    }
}
