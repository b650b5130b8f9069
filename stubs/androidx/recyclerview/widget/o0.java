// Stand-in for RecyclerView's shrunk ListUpdateCallback (library insides).
package androidx.recyclerview.widget;

public interface o0 {
    void b(int positionStart, int itemCount);

    void d(int positionStart, int itemCount);

    void h(int fromPosition, int toPosition);

    void j(int positionStart, int itemCount);
}
